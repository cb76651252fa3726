/*
 * Each test builds a small map through Play.level, which puts the hero on its 'S' tile and spawns
 * whatever enemy digits are in view. It then taps keys and ticks the canvas, and checks score,
 * life, enemy flags and the page.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Sword, gun, hurt and death, and every enemy type's attack. */
public class EnemiesTest extends Play {
	static final String SKY="..........",GROUND="##########";

	/**
	 * Returns the first enemy of this type still in vectorEnemy. It returns null once draw has
	 * dropped the enemy as hidden.
	 */
	private Enemy enemy(MyCanvas c,int type){
		for(int i=0;i<c.vectorEnemy.size();i++) if(((Enemy)c.vectorEnemy.elementAt(i)).type==type) return (Enemy)c.vectorEnemy.elementAt(i);
		return null;
	}

	/**
	 * Type 1 stands in the very next tile, and enemyHitLimit gives it one blow, so a single swing
	 * must kill it for 100. Sparks are top-layer element 13.
	 */
	@Test public void swordKillsForHundredWithSparks() throws Exception {
		MyCanvas c=level(1,SKY,SKY,SKY,SKY,SKY,".S1.......",GROUND,GROUND);
		Enemy e=enemy(c,1);
		tap(c,FIRE);
		assertTrue(c.hero.action>=Hero.SWORD_1 && c.hero.action<=Hero.SWORD_5);
		boolean sparks=false;
		for(int i=0;i<4;i++){ tick(c,1); sparks|=count(c.vectorElementTopLayer,13)>0; }
		assertTrue(e.isDead);
		assertEquals(100,c.score);
		assertTrue(sparks);
		tick(c,25);
		assertNull("a dead enemy is dropped",enemy(c,1));
	}

	@Test public void gunSwitchesShootsCountsDownAndKills() throws Exception {
		MyCanvas c=level(1,SKY,SKY,SKY,SKY,SKY,".S...3....",GROUND,GROUND);
		assertEquals("no bullets before level 3",0,c.hero.bulletNos);
		c=level(3,SKY,SKY,SKY,SKY,SKY,".S...3....",GROUND,GROUND);
		tap(c,GUN);
		assertTrue(c.hero.isGun);
		tick(c,6);
		tap(c,FIRE);
		assertEquals(Hero.GUN_FIRE,c.hero.action);
		assertEquals(19,c.hero.bulletNos);
		tick(c,8);
		assertTrue(enemy(c,3).isDead);
		assertEquals(100,c.score);
	}

	/**
	 * One hit costs 10. With life set to 10, the next hit reaches 0, tick sets DIE, and page 9 is
	 * game over. Fire with the shutter closed then restarts the level at 100.
	 */
	@Test public void hitsTakeLifeAndNoLifeClosesGameOver() throws Exception {
		MyCanvas c=level(1,SKY,SKY,SKY,SKY,SKY,".S1.......",GROUND,GROUND);
		while(!c.hero.isHit) tick(c,1);
		tick(c,1);
		assertEquals(90,c.life);
		c.life=10;
		tick(c,60);
		assertEquals(Hero.DIE,c.hero.action);
		assertEquals(9,c.currPage);
		tick(c,20);
		assertEquals(c.shutterMaxY,c.shutterY);
		tap(c,FIRE);
		assertEquals(MyCanvas.PLAY,c.currPage);
		assertEquals(100,c.life);
	}

	/**
	 * Types 7 and 8 are left out. Types 0 and b go in the air row, while 2 and a stand two tiles
	 * further off; for example, type 2 gives the row ".S..2......".
	 */
	@Test public void everyEnemyTypeAttackReachesTheHero() throws Exception {
		String types="01234569ab";
		for(int k=0;k<types.length();k++){
			char t=types.charAt(k);
			boolean air=t=='0' || t=='b';
			MyCanvas c=level((t=='9')?4:1,SKY,SKY,SKY,".."+(air?t:'.')+".......",SKY,".S"+(air?".":(t=='2' || t=='a')?".."+t:""+t)+"......",GROUND,GROUND);
			// the rope soldier (a) often shoots too high while still coming down: give him a few rounds
			for(int i=0;i<600 && c.life==100;i++) tick(c,1);
			assertTrue("enemy type "+t+" hurts",c.life<100);
		}
	}

	/**
	 * No key is pressed, so the gunner's death is left to the type 6 enemy beside it.
	 */
	@Test public void bombBlastKillsTheEnemiesInIt() throws Exception {
		MyCanvas c=level(1,SKY,SKY,SKY,SKY,SKY,".S2..6....",GROUND,GROUND);
		Enemy gunner=enemy(c,2);
		for(int i=0;i<300 && !gunner.isDead;i++) tick(c,1);
		assertTrue(gunner.isDead);
	}
}

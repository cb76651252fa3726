/*
 * Checks the map letters that become elements: the rope, the trap, the falling stone, the rolling
 * bomb and the item. Each case is driven by taps and ticks from the hero's start tile.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The rope, and the traps and items that the maps place. */
public class MapThingsTest extends Play {
	static final String SKY="..........",GROUND="##########";

	/**
	 * The up-right jump meets the rope's free end in draw, which sets HANG. moveCamera leaves a
	 * hanging hero in place, so his screen x changes, and after landing it scrolls the world to
	 * bring him back.
	 */
	@Test public void heroGrabsRopeSwingsAndJumpsOff() throws Exception {
		MyCanvas c=level(1,SKY,SKY,SKY,"..r.......",SKY,".S........","##...#####",GROUND);
		tap(c,UP_RIGHT);
		tick(c,2);
		assertEquals(Hero.HANG,c.hero.action);
		int x=c.hero.xPosition;
		tick(c,3);
		assertTrue("he swings",c.hero.xPosition!=x);
		int camX=c.camX;
		tap(c,UP);
		assertEquals(Hero.JUMP,c.hero.action);
		tick(c,20);
		assertEquals(Hero.STAND,c.hero.action);
		assertEquals("back at his screen place",c.HeroXposOnScr,c.hero.xPosition);
		assertTrue("the world scrolled instead",c.camX!=camX);
		// 'r' is in REPEAT_CHARS, so its tile stays in the map and spawns again when its column
		// returns to view. spawn skips a copy at the same place, so only one rope is kept.
		c=level(1,SKY,SKY,SKY,"..r"+SKY+SKY,SKY,".S"+SKY+SKY+".",GROUND+GROUND+"##",GROUND+GROUND+"##");
		hold(c,RIGHT,30);
		hold(c,LEFT,25);
		assertEquals("walking back he finds the rope again",1,count(c.vectorElement,0));
	}

	@Test public void trapAndFallingStoneHurt() throws Exception {
		MyCanvas c=level(1,SKY,SKY,SKY,SKY,SKY,".St.......",GROUND,GROUND);
		for(int i=0;i<60 && c.life==100;i++) tick(c,1);
		assertEquals(90,c.life);
		c=level(1,SKY,SKY,".f........",SKY,SKY,".S........",GROUND,GROUND);
		for(int i=0;i<30 && c.life==100;i++) tick(c,1);
		assertEquals(90,c.life);
	}

	/**
	 * The rolling bomb 'o' blasts as element 4. The score must still be 100 five ticks later.
	 */
	@Test public void rollingBombBlastKillsEnemy() throws Exception {
		MyCanvas c=level(1,SKY,SKY,SKY,SKY,SKY,".S.5.o....",GROUND,GROUND);
		Enemy e=(Enemy)c.vectorEnemy.elementAt(0);
		boolean blast=false;
		for(int i=0;i<20 && !e.isDead;i++){
			tick(c,1);
			blast|=count(c.vectorElement,4)>0;
		}
		assertTrue(blast);
		assertTrue(e.isDead);
		tick(c,5);
		assertEquals("the blast scores its kill once",100,c.score);
	}

	@Test public void itemAddsFifty() throws Exception {
		MyCanvas c=level(1,SKY,SKY,SKY,SKY,SKY,".S..x.....",GROUND,GROUND);
		tick(c,20);
		assertEquals(50,c.score);
	}
}

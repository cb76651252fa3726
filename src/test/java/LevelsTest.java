/*
 * Walks the hero onto an 'E' tile to pass through page 18 into the next level. It also plays level
 * 5, where the map letters p and q are bombers (element types 19 and 20) above the cannon.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Levels follow each other through page 18, and level 5's cannon fight. */
public class LevelsTest extends Play {
	static final String SKY=".......";

	/**
	 * Holds right until heroAt('E') sets page 18. It then ticks while the shutter closes 4 px a
	 * tick up to half the screen height, at which point tick loads the next level.
	 */
	private void runToExit(MyCanvas c){
		c.keyPressed(RIGHT);
		for(int i=0;i<10 && c.currPage!=18;i++) tick(c,1);
		c.keyReleased(RIGHT);
		assertEquals(18,c.currPage);
		for(int i=0;i<60 && c.currPage==18;i++) tick(c,1);
	}

	/**
	 * startLevel keeps life, so 70 carries over. Level 3 loads its own map file, so an 'E' written
	 * beside the hero shortcuts each later level.
	 */
	@Test public void exitLoadsTheNextLevelWithItsSheets() throws Exception {
		MyCanvas c=level(2,SKY,SKY,SKY,SKY,SKY,".SE....","#######","#######");
		c.life=70;
		runToExit(c);
		assertEquals(3,MyCanvas.gameLevel);
		assertEquals(MyCanvas.PLAY,c.currPage);
		assertEquals('S',c.map[5][1]);
		assertNotNull("the gun sheet from level 3",Hero.image[10]);
		assertEquals(20,c.hero.bulletNos);
		assertEquals("life carries",70,c.life);
		c.map[5][2]='E';
		runToExit(c);
		assertEquals(4,MyCanvas.gameLevel);
		c.map[5][2]='E';
		runToExit(c);
		assertEquals(5,MyCanvas.gameLevel);
		assertNull("level 5 loads the die sheet alone",Hero.image[0]);
		assertEquals(Hero.CANNON_STAND,c.hero.action);
	}

	/**
	 * Fire on every fourth tick shoots shells until no bomber is left. On the next tick
	 * haveBombers fails, so page 18 comes without a level rise, and fire then sets gameLevel back
	 * to 1.
	 */
	@Test public void shellsDownABomberInThreeHitsAndTheLastWins() throws Exception {
		MyCanvas c=level(5,SKY,"..p....",SKY,SKY,SKY,SKY,SKY,"#######");
		boolean bonus=false;
		for(int i=0;i<300 && count(c.vectorElement,19)>0;i++){
			if(i%4==0) c.keyPressed(FIRE);
			tick(c,1);
			c.keyReleased(FIRE);
			bonus|=count(c.vectorElementTopLayer,26)+count(c.vectorElementTopLayer,27)>0;
		}
		assertEquals(1,count(c.vectorElement,28));
		assertTrue(bonus);
		assertEquals(100,c.score);
		tick(c,1);
		assertEquals(18,c.currPage);
		tick(c,40);
		tap(c,FIRE);
		assertEquals(1,MyCanvas.gameLevel);
	}

	/**
	 * The GUN key is keypad 0, which is bit 2048, so one tap spends one of level 5's three
	 * fireballs.
	 */
	@Test public void fireballDownsABomberAtOnce() throws Exception {
		MyCanvas c=level(5,SKY,"..q....",SKY,SKY,SKY,SKY,SKY,"#######");
		tap(c,GUN);
		assertEquals(2,c.fireBallCounter);
		tick(c,20);
		assertEquals(0,count(c.vectorElement,20));
		assertEquals(1,count(c.vectorElement,29));
	}

	@Test public void bombOnTheGroundCostsFive() throws Exception {
		MyCanvas c=level(5,SKY,"..p....",SKY,SKY,SKY,SKY,SKY,"#######");
		for(int i=0;i<150 && c.life==100;i++) tick(c,1);
		assertEquals(95,c.life);
	}
}

/*
 * Checks the first start made by host(), then the hero's moves on flat maps. On these maps 'S' in
 * row 5 puts the hero's feet at world y 168, the top of row 6 (6 × 28).
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Start, run, jump, crouch, ladders. */
public class MovesTest extends Play {
	static final String SKY="..........";

	/**
	 * Score text is drawn at y 2, so rows 2 to 15 of the buffer must hold white, and a pixel near
	 * the bottom must be the ground colour tileColors[0].
	 */
	@Test public void startOpensLevelOneWithHeroMapAndScore() throws Exception {
		host();
		assertEquals(MyCanvas.PLAY,started.currPage);
		assertEquals(100,started.life);
		assertEquals('S',started.map[5][1]);
		assertEquals(168,heroFeet(started));
		int rgb[]=new int[MyCanvas.canvasWidth*14];
		started.buffer.getRGB(rgb,0,MyCanvas.canvasWidth,0,2,MyCanvas.canvasWidth,14);
		boolean text=false;
		for(int i=0;i<rgb.length;i++) text|=(rgb[i]&0xFFFFFF)==0xFFFFFF;
		assertTrue("score and life are written",text);
		started.buffer.getRGB(rgb,0,1,MyCanvas.canvasWidth>>1,MyCanvas.canvasHeight-2,1,1);
		assertEquals("the ground is drawn",0x7A5230,rgb[0]&0xFFFFFF);
	}

	@Test public void runScrollsStopsAtWallAndSlides() throws Exception {
		MyCanvas c=level(1,SKY,SKY,SKY,SKY,SKY,".S....#...","##########","##########");
		int camX=c.camX;
		c.keyPressed(RIGHT);
		tick(c,3);
		assertEquals(camX+18,c.camX);
		tick(c,30);
		assertTrue(MyCanvas.isRightSideCollided);
		// The wall at column 6 begins at x 168, which is where the hero's box, 4 px in from each
		// side, must stop.
		assertEquals(168,heroWorldX(c)+4+c.hero.width-8);
		c.keyReleased(RIGHT);
		tick(c,1);
		assertEquals(Hero.STAND,c.hero.action);
		hold(c,LEFT,4);
		tick(c,1);
		assertEquals(Hero.SLIDE,c.hero.action);
		int x=heroWorldX(c);
		tick(c,8);
		assertEquals(Hero.STAND,c.hero.action);
		assertTrue(heroWorldX(c)<x);
	}

	/**
	 * Tracks the highest the feet reach over 20 ticks and expects him standing on the ground again
	 * afterwards. It returns the rise in px: 56 is two tiles and 70 is two and a half.
	 */
	private int peak(MyCanvas c){
		int top=heroFeet(c);
		for(int i=0;i<20;i++){ tick(c,1); top=Math.min(top,heroFeet(c)); }
		assertEquals(168,heroFeet(c));
		assertEquals(Hero.STAND,c.hero.action);
		return 168-top;
	}

	@Test public void jumpsRiseAndLand() throws Exception {
		MyCanvas c=level(1,SKY,SKY,SKY,SKY,SKY,".S........","##########","##########");
		tap(c,UP);
		assertEquals(56,peak(c));
		int x=heroWorldX(c);
		tap(c,UP_RIGHT);
		assertEquals(70,peak(c));
		assertTrue(heroWorldX(c)>x+40);
		// Two UP presses two ticks apart fall inside readKeys's 8-tick window, so they count as
		// the double press behind HIGHJUMP.
		tap(c,UP);
		tick(c,1);
		tap(c,UP);
		assertEquals(Hero.HIGHJUMP,c.hero.action);
		assertTrue(peak(c)>56);
	}

	@Test public void crouchLetsShotsPassOver() throws Exception {
		MyCanvas c=level(1,SKY,SKY,SKY,SKY,SKY,".S...2....","##########","##########");
		c.keyPressed(DOWN);
		tick(c,45);
		assertEquals(Hero.CROUCH,c.hero.action);
		assertEquals(100,c.life);
		c.keyReleased(DOWN);
		tick(c,45);
		assertTrue(c.life<100);
	}

	/**
	 * The ladder fills column 3 of rows 3 and 4, with its top tile in row 3. Climbing ends with
	 * feet at 84, on that top, which is level with the solid tiles to its right.
	 */
	@Test public void ladderUpStepOffAndDown() throws Exception {
		MyCanvas c=level(1,SKY,SKY,SKY,"...H###...","...H......","...S......","##########","##########");
		c.keyPressed(UP);
		tick(c,1);
		assertEquals(Hero.CLIMB,c.hero.action);
		tick(c,20);
		c.keyReleased(UP);
		assertEquals(84,heroFeet(c));
		assertTrue(MyCanvas.isGroundTouched);
		hold(c,RIGHT,4);
		tick(c,8);
		assertEquals(84,heroFeet(c));
		hold(c,LEFT,4);
		tick(c,8);
		c.keyPressed(DOWN);
		tick(c,1);
		assertEquals(Hero.CLIMB,c.hero.action);
		tick(c,12);
		c.keyReleased(DOWN);
		assertEquals(168,heroFeet(c));
		assertEquals(Hero.STAND,c.hero.action);
	}
}

/*
 * Holds RIGHT until the screen locks, waits for the shutter to close, then checks that a wrong
 * strike sequence leaves the score at zero and the camera still. It then checks that the correct
 * sequence of strikes scores 200, lifts the lock and lets the shutter reopen.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The sequence soldier locks the screen and dies to the strikes of strikeSequence. */
public class SoldierTest extends Play {

	/**
	 * Waits for the hero to stand before and after the tap, then three more ticks, so each call
	 * ends with the hero idle and ready for the next key.
	 */
	private void strike(MyCanvas c,int key){
		while(c.hero.action!=Hero.STAND) tick(c,1);
		tap(c,key);
		while(c.hero.action!=Hero.STAND) tick(c,1);
		tick(c,3);
	}

	@Test public void soldierLocksAndDiesToTheSequenceOnly() throws Exception {
		MyCanvas c=level(1,"..........","..........","..........","..........","..........",".S.....7..","##########","##########");
		c.keyPressed(RIGHT);
		while(!MyCanvas.lockScreen) tick(c,1);
		c.keyReleased(RIGHT);
		tick(c,20);
		assertEquals(c.shutterMaxY,c.shutterY);
		int camX=c.camX;
		strike(c,UP);
		strike(c,RIGHT);
		strike(c,FIRE);
		strike(c,DOWN);
		strike(c,LEFT);
		strike(c,FIRE);
		assertEquals("a wrong strike starts the sequence over",0,c.score);
		// An unchanged camX shows that the camera stays put while the screen is locked.
		assertEquals(camX,c.camX);
		strike(c,UP);
		strike(c,RIGHT);
		strike(c,DOWN);
		strike(c,LEFT);
		strike(c,FIRE);
		// The five correct strikes score 200 and clear the lock; twenty more ticks bring the
		// shutter back to zero.
		assertEquals(200,c.score);
		assertFalse(MyCanvas.lockScreen);
		tick(c,20);
		assertEquals(0,c.shutterY);
	}
}

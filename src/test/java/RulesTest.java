import static org.junit.Assert.*;

import org.junit.Test;

/** The canvas's rules that the three classes lean on: random's range, sin and cos scaled by 255. */
public class RulesTest {

	@Test public void randomIncludesBothEnds(){
		boolean seen[]=new boolean[5];
		for(int i=0;i<500;i++){
			int r=MyCanvas.random(0,4);
			assertTrue(r>=0 && r<=4);
			seen[r]=true;
		}
		for(int i=0;i<5;i++) assertTrue("random(0,4) gives "+i,seen[i]);
	}

	@Test public void sinAndCosAreScaledBy255(){
		assertEquals(255,MyCanvas.sin(90));
		assertEquals(0,MyCanvas.cos(90));
		assertEquals(180,MyCanvas.cos(45));
		assertEquals(-180,MyCanvas.cos(135));
	}
}

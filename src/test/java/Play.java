import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;

/** Test helper: starts the MIDlet in MicroEmulator headless once, then builds canvases on small maps and ticks them. */
public class Play {
	static MyCanvas started;
	static Image screen;
	static Graphics g;
	/** what the game prints: an "err in" line there is a fault */
	static ByteArrayOutputStream out=new ByteArrayOutputStream();
	static final int UP=Canvas.KEY_NUM2, UP_RIGHT=Canvas.KEY_NUM3, RIGHT=Canvas.KEY_NUM6, DOWN=Canvas.KEY_NUM8,
			LEFT=Canvas.KEY_NUM4, FIRE=Canvas.KEY_NUM5, GUN=Canvas.KEY_NUM0;

	/** Starts the MIDlet and stops its game thread, so that each test ticks its own canvas. */
	static synchronized void host() throws Exception {
		if(started!=null) return;
		System.setProperty("java.awt.headless","true");
		System.setOut(new PrintStream(out,true){ public void println(String s){ super.println(s); if(System.getenv("SHOW")!=null) System.err.println(s);} });
		org.microemu.app.Headless.main(new String[]{"--rms","memory","--appclassloader","system","MyMIDlet"});
		for(int i=0;i<50 && started==null;i++){
			Thread.sleep(100);
			started=(MyCanvas)Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
		}
		Thread.sleep(500);
		started.isRunning=false;
		Thread.sleep(300);
		screen=Image.createImage(MyCanvas.canvasWidth,MyCanvas.canvasHeight);
		g=screen.getGraphics();
	}

	/** A canvas on level `level` whose map is `rows` (a string a row). */
	static MyCanvas level(int level,String... rows) throws Exception {
		host();
		MyCanvas.gameLevel=1;
		MyCanvas c=new MyCanvas();
		MyCanvas.gameLevel=level;
		c.map=new char[rows.length][];
		for(int i=0;i<rows.length;i++) c.map[i]=rows[i].toCharArray();
		c.initLevel();
		tick(c,1);
		return c;
	}

	static void tick(MyCanvas c,int n){
		for(int i=0;i<n;i++) c.tick(g);
		assertFalse(out.toString(),out.toString().contains("err in"));
	}

	/** holds key down for n ticks, then lets it go */
	static void hold(MyCanvas c,int key,int n){ c.keyPressed(key); tick(c,n); c.keyReleased(key); }

	/** presses key, ticks once, releases it */
	static void tap(MyCanvas c,int key){ c.keyPressed(key); c.keyReleased(key); tick(c,1); }

	/** how many elements of this type the vector holds */
	static int count(java.util.Vector v,int type){
		int n=0;
		for(int i=0;i<v.size();i++) if(((Elements)v.elementAt(i)).type==type) n++;
		return n;
	}

	static int heroWorldX(MyCanvas c){ return c.camX+c.hero.xPosition; }
	static int heroFeet(MyCanvas c){ return c.camY+c.hero.yPosition+c.hero.height; }
}

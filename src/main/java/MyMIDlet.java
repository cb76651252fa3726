import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: creates the canvas, makes it current and starts its game thread.
 */
public class MyMIDlet extends MIDlet {
	MyCanvas canvas;

	protected void startApp(){
		if(canvas!=null) return;
		canvas=new MyCanvas();
		Display.getDisplay(this).setCurrent(canvas);
		new Thread(canvas).start();
	}

	protected void pauseApp(){}

	protected void destroyApp(boolean unconditional){ canvas.isRunning=false; }
}

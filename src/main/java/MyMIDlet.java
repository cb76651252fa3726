import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The start: creates the canvas, makes it current and starts its game thread. Exit ends it.
 */
public class MyMIDlet extends MIDlet implements CommandListener {
	MyCanvas canvas;

	protected void startApp(){
		if(canvas!=null) return;
		canvas=new MyCanvas();
		canvas.addCommand(new Command("Exit",Command.EXIT,1));
		canvas.setCommandListener(this);
		Display.getDisplay(this).setCurrent(canvas);
		new Thread(canvas).start();
	}

	protected void pauseApp(){}

	protected void destroyApp(boolean unconditional){ canvas.isRunning=false; }

	public void commandAction(Command c,Displayable d){
		destroyApp(true);
		notifyDestroyed();
	}
}

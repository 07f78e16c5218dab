/*
 * Entry point that builds the splash and menu screens once, shows the splash, and lets the other
 * screens switch the display through its show methods.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Apak extends MIDlet {

	
	Display display;
	Splash splash;
	Menu menu;
	public int kc;

	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		
	}

	protected void pauseApp() {
		
	}

	protected void startApp() throws MIDletStateChangeException {
		// startApp runs again on resume; returning early keeps the existing screens and starts no
		// second splash thread.
		if(display!=null) return;
		display = Display.getDisplay(this);
		splash = new Splash(this);
		menu = new Menu(this);
		display.setCurrent(splash);
		new Thread(){ public void run(){ splash.waitThenShowMenu(); } }.start();
	}
	public void showCanvas(Displayable canvas){
	    display.setCurrent(canvas);
	}
	
	public void showMenu() {
	    display.setCurrent(menu);
	  }
	public void showSplash(){
		display.setCurrent(splash);
	}

}

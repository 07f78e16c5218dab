/*
 * Shows a centred image on a solid background until a key is pressed or the delayed call from the
 * midlet's thread arrives, whichever comes first, then switches to the menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Splash extends Canvas {

	Apak midlet;
	int time;
	
	public Splash(Apak midlet){
		this.midlet = midlet;
		setFullScreenMode(true);
	}
	
protected void paint(Graphics g) {
		int width = getWidth();
		int height = getHeight();
		
		g.setColor(0xB7BABD);
		g.fillRect(0, 0, width, height);
		
		try {
		        Image image = Image.createImage("/first.png");
		        g.drawImage(image, width/2, height/2, Graphics.VCENTER | Graphics.HCENTER);
		        }  catch (IOException e)
		        {
		                e.printStackTrace();
		        
		        }
	}
/**
 * Written on the key event thread and read by the waiting thread, hence volatile; it becomes false
 * once a key has opened the menu.
 */
volatile boolean show=true;
		
	
protected void keyPressed(int keyCode)
{
	super.keyPressed(keyCode);
	midlet.showMenu();
	show=false;
}


// waits five seconds, then shows the menu unless a key already did
public void waitThenShowMenu() {
	try {
		Thread.sleep(5000);
	} catch (InterruptedException e) {}
	
	if(show){
	midlet.showMenu();
	}
}
}

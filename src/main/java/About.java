/*
 * Shows a tall text image under a fixed header and scrolls it with the up and down keys. Images
 * load once in the constructor; paint draws from the field y, and each key handler changes y, then
 * repaints at once. The right soft key returns to the menu and the left soft key ends the
 * application.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class About extends Canvas {
	Apak midlet;
	Image top;
	Image exit;
	Image back;
	Image text;
	Image undbk;
	int y;
		
	public About(Apak midlet){
   		try {
   		top = Image.createImage("/menu-top.png");
   		text = Image.createImage("/about_.png");
   		exit = Image.createImage("/ext.png");
   		back = Image.createImage("/back.png");
   		undbk = Image.createImage("/underbk.png");
		} catch (IOException e) {}
   		
   		y = 70;
		this.midlet = midlet;
		setFullScreenMode(true);
	}
	protected void paint(Graphics g) {
		int width = getWidth(); // get the width of the screen
		int height = getHeight(); // get the height of the screen
		g.setClip( 0, 0, width, height );
		g.setColor( 0x39519a );
       	g.fillRect( 0, 0, width, height);	
       	g.drawImage(top, width/2, 0, Graphics.TOP | Graphics.HCENTER );
		// Clipping from y=70 keeps the scrolled text out of the header; the bottom bar is drawn
		// under the same clip.
		g.setClip(0, 70, width, height);
       	g.drawImage(text, width/2, y, Graphics.TOP | Graphics.HCENTER );
       	g.drawImage(undbk, width/2, height, Graphics.BOTTOM | Graphics.HCENTER );
       	g.drawImage(exit, 0, height, Graphics.BOTTOM | Graphics.LEFT );
       	g.drawImage(back, width , height, Graphics.BOTTOM | Graphics.RIGHT );

       	
	}
	
// raw device key codes: -7 right soft, -6 left soft, -1 up, -2 down
protected void keyPressed(int keyCode)
{
	if(keyCode == -7){
		midlet.showMenu();
	} else if (keyCode == -6) {
	midlet.notifyDestroyed();
	}else if(keyCode == -1){
			if(y<70){
			y = y + 10;
			}
		}else if(keyCode == -2){
			// Stepping down by 10 from 70 still passes this test at -260, so y bottoms out at
			// -270.
			if(y > -265){
				y = y - 10;
			}
		}
	
	repaint();
	serviceRepaints();
	
}
protected void keyRepeated(int keyCode){
	if(keyCode == -1){
		if(y<70){
		y = y + 10;
		}
	}else if(keyCode == -2){
		if(y > -265){
			y = y - 10;
		}
	}
	
	repaint();
	serviceRepaints();
	
}
}

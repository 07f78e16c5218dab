/*
 * Draws the main menu of four image buttons and highlights the one at index selected. Up and down
 * move the highlight with wrap-around, select opens a new About, Activity, Products or Contact
 * screen through the midlet, the right soft key returns to the splash and the left soft key ends
 * the application. Every paint reloads all images from resources and draws the background, header,
 * buttons, highlight and soft-key images in that order.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu extends Canvas {

	/**
	 * Index of the highlighted button, kept in 0..3 by keyPressed; 0 to 3 map to about, activity,
	 * product and contact.
	 */
	int selected=0;
	int x,y;
	Apak midlet;
	
   public Menu(Apak midlet){
		this.midlet = midlet;
		setFullScreenMode(true);
	}
	
	Menu(){
		setFullScreenMode(true);
	}
	
protected void paint(Graphics g) {
		int width = getWidth();
		int height = getHeight();
		
		try {
       		Image top = Image.createImage("/menu-top.png");
       		Image babout = Image.createImage("/about.png");
       		Image bactivity = Image.createImage("/activity.png");
       		Image bproduct = Image.createImage("/product.png");
       		Image bcontact = Image.createImage("/contact.png");
       		g.setColor( 0x39519a );
       		g.fillRect( 0, 0, width, height);
       		g.drawImage(top, width/2, 0, Graphics.TOP | Graphics.HCENTER );
       		g.drawImage(babout, width/2, 70, Graphics.TOP | Graphics.HCENTER  );
       		g.drawImage(bactivity, width/2, 100, Graphics.TOP | Graphics.HCENTER  );
       		g.drawImage(bproduct, width/2, 130, Graphics.TOP | Graphics.HCENTER  );
       		g.drawImage(bcontact, width/2, 160, Graphics.TOP | Graphics.HCENTER  );
       		}  catch (IOException e)
       		        {
       		                e.printStackTrace();
       		        
       		        }
		
x=10;
// Buttons sit 30 pixels apart starting at 70, so the highlight lands on its button; selected 2
// gives 70+60=130, the product row.
y=70+(30*selected);
       		        
try{
	Image overabout = Image.createImage("/about-top.png");
	Image overactivity = Image.createImage("/activity-top.png");
	Image overproduct = Image.createImage("/product-top.png");
	Image overcontact = Image.createImage("/contact-top.png");
	// The highlight is drawn after the buttons so it covers the chosen one.
	if(selected==0){
	g.drawImage(overabout, width/2, y, Graphics.TOP | Graphics.HCENTER);
	}else if (selected==1){
		g.drawImage(overactivity, width/2, y, Graphics.TOP | Graphics.HCENTER);
	}else if (selected==2){
		g.drawImage(overproduct, width/2, y, Graphics.TOP | Graphics.HCENTER);
	}else if (selected==3){
		g.drawImage(overcontact, width/2, y, Graphics.TOP | Graphics.HCENTER);
	}
}catch (IOException e)
        {
                e.printStackTrace();
        }

g.setColor(0xFFFFFF);
		try{
		Image exit = Image.createImage("/ext.png");
		g.drawImage(exit, 0, height, Graphics.BOTTOM | Graphics.LEFT );
		} catch (IOException e)
        	{
        		e.printStackTrace();
        	}
		
		try{
		Image back = Image.createImage("/back.png");
		g.drawImage(back, width , height, Graphics.BOTTOM | Graphics.RIGHT );
		} catch (IOException e)
    	{
    		e.printStackTrace();
    	}
		
		
	}	

	


// raw device key codes: -2 down, -1 up, -5 select, -7 right soft, -6 left soft
protected void keyPressed(int keyCode)
{
		
	if(keyCode == -2)
	{
		// Down from the last item wraps to the first, and up from the first wraps to the last.
		if(selected == 3) {
			selected = 0;
			
		} else {
		selected++;
		}
		
		
	}
	if(keyCode == -1)
	{
		if(selected == 0) {
			selected = 3;
			
		} else {
		selected--;
		}
		
	}
	// Each select builds a fresh screen, so its scroll offset starts at 70 again.
	if(selected==0&&keyCode==-5)
	{
		About about = new About(midlet);
		midlet.showCanvas(about);
	}
	
	if(selected==1&&keyCode==-5)
	{
		Activity activity = new Activity(midlet);
		midlet.showCanvas(activity);
	}
	
	if(selected==2&&keyCode==-5)
	{
		Products products = new Products(midlet);
		midlet.showCanvas(products);
	}

	if(selected==3&&keyCode==-5)
	{
		Contact contact = new Contact(midlet);
		midlet.showCanvas(contact);
	}
	if(keyCode==-7){
		midlet.showSplash();
	}
	if(keyCode==-6){
		midlet.notifyDestroyed();
	}
	
	repaint();
	serviceRepaints();
}
}

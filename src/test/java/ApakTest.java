/*
 * Drives the Apak MIDlet through MicroEmulator's headless device and checks the screen it shows
 * after each key. Each test begins with start(), which launches the MIDlet and keeps handles to it
 * and its display. Key presses go straight to the display access, and settle() makes each test
 * wait until the resulting screen change has run before it asserts anything. Screen state is read
 * back through Apak's fields and, by reflection, through each page's paint method and y field.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;
import org.microemu.device.DeviceFactory;

// runs the real Apak in MicroEmulator's headless phone and presses its keys
public class ApakTest {

	Apak midlet;
	DisplayAccess access;

	void start() throws Exception {
		// The system class loader lets the MIDlet returned below be cast to the test's own Apak
		// class.
		Headless.main(new String[] { "--appclassloader", "system", "Apak" });
		midlet = (Apak) MIDletBridge.getCurrentMIDlet();
		access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		settle();
	}

	// waits until the phone's event queue has run twice: a key's screen change is queued behind it
	void settle() throws Exception {
		for (int i = 0; i < 2; i++) {
			final CountDownLatch done = new CountDownLatch(1);
			access.getDisplay().callSerially(new Runnable() {
				public void run() {
					done.countDown();
				}
			});
			assertTrue(done.await(5, TimeUnit.SECONDS));
		}
	}

	// the left soft key ends the MIDlet, and its event queue with it; the phone then shows its launcher
	void exit() throws Exception {
		access.keyPressed(-6);
		// Polls for at most 50 × 100 ms, so a launcher that never appears fails after about five
		// seconds.
		for (int i = 0; i < 50 && !launcherShown(); i++) {
			Thread.sleep(100);
		}
		// A null context means the MIDlet itself has ended, not just been hidden.
		assertNull(MIDletBridge.getMIDletContext(midlet));
		assertTrue(launcherShown());
	}

	boolean launcherShown() {
		MIDlet current = MIDletBridge.getCurrentMIDlet();
		return current instanceof Launcher && MIDletBridge.getMIDletContext(current) != null
				&& Display.getDisplay(current).getCurrent() != null;
	}

	void key(int keyCode) throws Exception {
		access.keyPressed(keyCode);
		settle();
	}

	// a key pressed, or held, long enough to cross the longest page
	void hold(int keyCode, boolean repeated) throws Exception {
		for (int i = 0; i < 120; i++) {
			if (repeated) {
				access.keyRepeated(keyCode);
			} else {
				access.keyPressed(keyCode);
			}
		}
		settle();
	}

	Displayable current() {
		return access.getCurrent();
	}

	// paints the current screen on the device's own display, as the phone does, but lets its errors through
	void paint() throws Exception {
		Displayable screen = current();
		// getDeclaredMethod finds only methods declared on the screen's own class, and an
		// exception thrown by paint reaches the test wrapped in InvocationTargetException.
		screen.getClass().getDeclaredMethod("paint", Graphics.class).invoke(screen,
				DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage().getGraphics());
	}

	int y(Displayable page) throws Exception {
		// No setAccessible is called, so y must be declared on the page class and be readable from
		// this package.
		return page.getClass().getDeclaredField("y").getInt(page);
	}

	@Test
	public void startShowsSplashThenMenu() throws Exception {
		start();
		assertSame(midlet.splash, current());
		paint();
		key(-2);
		assertSame(midlet.menu, current());
		assertEquals(0, midlet.menu.selected);
		// Pausing and resuming must keep the menu rather than bring the splash back.
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		MIDletBridge.getMIDletAccess(midlet).startApp();
		settle();
		assertSame(midlet.menu, current());
		start();
		// Waiting 4 s leaves the splash up, and 6 s in total shows the menu, so the splash times
		// out between those two marks.
		Thread.sleep(4000);
		settle();
		assertSame(midlet.splash, current());
		Thread.sleep(2000);
		settle();
		assertSame(midlet.menu, current());
	}

	@Test
	public void menuWrapsOpensPagesAndGoesBackToSplash() throws Exception {
		start();
		key(-7);
		paint();
		// Moving up from the first entry wraps to index 3, the last of the four pages.
		key(-1);
		assertEquals(3, midlet.menu.selected);
		key(-2);
		assertEquals(0, midlet.menu.selected);
		String[] pages = { "About", "Activity", "Products", "Contact" };
		for (int i = 0; i < pages.length; i++) {
			key(-5);
			assertEquals(pages[i], current().getClass().getName());
			key(-7);
			assertSame(midlet.menu, current());
			key(-2);
		}
		assertEquals(0, midlet.menu.selected);
		key(-7);
		assertSame(midlet.splash, current());
	}

	@Test
	public void pagesScrollWithinTheirBounds() throws Exception {
		start();
		key(-7);
		int[] bounds = { -270, -470, -880, -200 };
		for (int i = 0; i < bounds.length; i++) {
			key(-5);
			Displayable page = current();
			paint();
			key(-1);
			// Scrolling up from the start stays at 70, and each step moves y by 10.
			assertEquals(70, y(page));
			key(-2);
			assertEquals(60, y(page));
			access.keyRepeated(-2);
			settle();
			assertEquals(50, y(page));
			// From 50, 120 steps of 10 reach -1150, below every bound, so y stops at the page's
			// bound, for example -880.
			hold(-2, false);
			assertEquals(bounds[i], y(page));
			access.keyRepeated(-1);
			hold(-2, true);
			assertEquals(bounds[i], y(page));
			// From -880, 120 steps upward reach 320, so y stops at the top value of 70.
			hold(-1, true);
			assertEquals(70, y(page));
			paint();
			key(-7);
			assertSame(midlet.menu, current());
			key(-2);
		}
	}

	@Test
	public void contactSelectCalls() throws Exception {
		final String[] asked = new String[1];
		final CountDownLatch called = new CountDownLatch(1);
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				asked[0] = text;
				called.countDown();
			}
		});
		start();
		key(-7);
		// Wrapping up to index 3 opens Contact, and selecting on that page asks the emulator to
		// place a call.
		key(-1);
		key(-5);
		key(-5);
		assertTrue(called.await(5, TimeUnit.SECONDS));
		assertTrue(asked[0], asked[0].endsWith("tel:5550100"));
	}

	@Test
	public void leftSoftKeyExits() throws Exception {
		start();
		key(-7);
		exit();
		// Exits once from the menu and once from an open page, relaunching in between.
		start();
		key(-7);
		key(-5);
		exit();
	}
}

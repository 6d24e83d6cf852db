package cysanex.com.listenenglishconversation;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import configserver.ConfigServer;

/**
 * The start: both menus launched as the host would, with the config server stand-in running,
 * and what each shows. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMenus {

	@Test
	public void start() throws Exception {
		ConfigServer server = new ConfigServer(new File("stubs/configserver"));
		try {
			show(Robolectric.buildActivity(MainActivity.class).setup().get());
			show(Robolectric.buildActivity(MainActivity2.class).setup().get());
		} finally {
			server.stop();
		}
	}

	private static void show(Activity menu) throws InterruptedException {
		Screens.finishFetch();
		System.out.println(menu.getClass().getSimpleName() + " shows:");
		for (String label : Screens.buttons(menu.getWindow().getDecorView())) {
			System.out.println("  [" + label.replace('\n', ' ') + "]");
		}
	}
}

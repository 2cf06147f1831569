package com.solvevel.platemate;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solvevel.platemate.desktop.ShareStandIn;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;

/**
 * Runs the real PlateMate, handed the launcher's stand-in, under HeadlessApplication, and drives
 * its screen on the app's own thread as a person does: taps on actors, keys through Gdx.input.
 * Preferences live in a folder of the tests' own, emptied before each test.
 */
public abstract class ScreenHarness {
	static final String PREFS_DIR = ".prefs/platemate-tests/";

	static class App extends HeadlessApplication {
		App(PlateMate game) {
			super(game, config());
		}

		static HeadlessApplicationConfiguration config() {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.preferencesDirectory = PREFS_DIR;
			return config;
		}

		void stop() throws InterruptedException {
			exit();
			mainLoopThread.join(10000);
		}
	}

	App app;
	PlateMate game;

	@Before
	public void startFresh() throws Exception {
		new File(System.getProperty("user.home"), PREFS_DIR + "platePreferences").delete();
		start();
	}

	@After
	public void stopApp() throws Exception {
		app.stop();
	}

	/** Headless leaves Gdx.gl null; this one accepts every shader and program. */
	static GL20 gl() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
			if (method.getName().equals("glGetShaderiv") || method.getName().equals("glGetProgramiv")) {
				int name = (Integer) args[1];
				((IntBuffer) args[2]).put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
			}
			Class<?> type = method.getReturnType();
			return type == int.class ? 1 : type == boolean.class ? false : type == float.class ? 0f : type == String.class ? "" : null;
		});
	}

	void start() throws Exception {
		Gdx.gl = Gdx.gl20 = gl();
		game = new PlateMate(new ShareStandIn());
		app = new App(game);
		onApp(() -> game.mainScreen.resize(480, 800));
	}

	void restart() throws Exception {
		app.stop();
		start();
	}

	/** Runs on the app's thread, after create, and waits for it. */
	void onApp(Runnable job) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		AtomicReference<Throwable> failure = new AtomicReference<>();
		app.postRunnable(() -> {
			try {
				job.run();
			} catch (Throwable t) {
				failure.set(t);
			}
			done.countDown();
		});
		assertTrue("app thread did not answer", done.await(20, TimeUnit.SECONDS));
		if (failure.get() != null) throw new AssertionError(failure.get());
	}

	Object field(String name) {
		try {
			Field field = MainScreen.class.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(game.mainScreen);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps each named actor of MainScreen in turn. */
	void tap(String... actors) throws Exception {
		onApp(() -> {
			for (String name : actors) {
				Actor actor = (Actor) field(name);
				for (Object listener : actor.getListeners()) {
					if (listener instanceof ClickListener) ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
				}
			}
		});
	}

	/** Taps the keypad: digits and '.'. */
	void type(String keys) throws Exception {
		for (char key : keys.toCharArray()) tap(key == '.' ? "buttonDot" : "button" + key);
	}

	/** One frame of render with the key just pressed, as the platform input reports it. */
	void press(int key) throws Exception {
		onApp(() -> {
			Input real = Gdx.input;
			Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] {Input.class},
					(proxy, method, args) -> method.getName().equals("isKeyJustPressed") && (Integer) args[0] == key
							? Boolean.TRUE : method.invoke(real, args));
			try {
				game.render();
			} finally {
				Gdx.input = real;
			}
		});
	}

	String text(String label) {
		return ((Label) field(label)).getText().toString();
	}

	/** Taps the keypad for the entry, then OK, and returns the message shown. */
	String result(String entry) throws Exception {
		type(entry);
		tap("buttonOk");
		return text("messageLabel");
	}

	/** From the entry screen, through a result, to the options panel. */
	void openOptions() throws Exception {
		type("1");
		tap("buttonOk", "options");
	}

	/** From the options panel back to an empty entry. */
	void closeOptions() throws Exception {
		tap("optionsBack", "backspace");
	}

	void setPlate(int slot, String weight) throws Exception {
		tap("plate" + slot);
		type(weight);
		tap("buttonOk");
	}
}

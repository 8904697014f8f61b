/*
 * Checks that LoadResManager looks up strings and colours, by id or by name, first in a skin
 * package at the path the application reads. Anything not found there comes from the app's own
 * resources. Tests run in name order, and each one rebuilds the manager through the application's
 * own set-up.
 */
package com.dorrivan.frame;

import static org.junit.Assert.assertEquals;

import com.dorrivan.frame.manager.res.LoadResManager;
import com.dorrivan.ufreeze.MyApplication;
import com.dorrivan.ufreeze.R;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Without the skin first: the sandbox keeps a loaded package for its path.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SkinResTest {
    /**
     * Where BaseApplication looks for the skin package of com.dorrivan.ufreeze.
     */
    private final File skin = new File("/mnt/sdcard/data/cache/res/com.android.ufreeze/res.zip");

    @After
    public void removeSkin() {
        // Removes the copied skin, so no later test finds a package at the path.
        skin.delete();
    }

    /**
     * Runs the start's manager set-up again; the singleton keeps an earlier test's.
     */
    private static LoadResManager start() {
        ReflectionHelpers.setStaticField(LoadResManager.class, "instance", null);
        ReflectionHelpers.callInstanceMethod(MyApplication.getInstance(), "initManger");
        return LoadResManager.getInstance();
    }

    @Test
    public void skinOverridesByNameAndTheAppAnswersTheRest() throws IOException {
        // Copies the prepared skin zip from the build's target folder onto the path the
        // application checks.
        Files.copy(new File("target/skin-res.zip").toPath(), skin.toPath(), StandardCopyOption.REPLACE_EXISTING);
        LoadResManager res = start();
        assertEquals("Skin Board", res.getString(R.string.app_name));
        assertEquals("Skin Board", res.getString("app_name"));
        assertEquals(0xFF00FF00, res.getColor(R.color.text_color));
        assertEquals(0xFF00FF00, res.getColor("text_color"));
        // This string is not overridden by the skin, so the app's own value answers.
        assertEquals("Cancel", res.getString(R.string.cancel));
        // A colour looked up by name that the skin lacks also falls back to the app.
        assertEquals(MyApplication.getInstance().getColor(R.color.colorAccent), res.getColor("colorAccent"));
    }

    @Test
    public void appAnswersWithoutSkin() {
        // Deleted again in case an earlier run left a file at the path.
        skin.delete();
        LoadResManager res = start();
        assertEquals("uFreeze", res.getString(R.string.app_name));
        // Without a skin, the app's own text_color is expected to be opaque white.
        assertEquals(0xFFFFFFFF, res.getColor("text_color"));
    }
}

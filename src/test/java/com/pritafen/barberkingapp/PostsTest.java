/*
 * Drives the posts tab of Home against the server the tests start. It checks the listed posts with
 * their pictures and the toolbar menu, then creates posts from a picked gallery picture with an
 * optional caption. Each test signs in first. The creating tests go from the post button to
 * CreatePostActivity and back to a new Home. The upload must match, byte for byte, the compressed
 * copy the app leaves in its cache, and a failed call must keep the form open.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import barberserver.StandInServer;

import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.view.activity.CreatePostActivity;
import com.pritafen.barberkingapp.view.activity.HomeNavigationActivity;
import com.pritafen.barberkingapp.view.activity.NotificationActivity;
import com.pritafen.barberkingapp.view.activity.QuickAccessActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics make Bitmap decoding and compression produce real pixels and bytes, which the
 * drawable checks and the byte comparisons of uploaded pictures depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostsTest extends AppTest {

    /**
     * Finds the list inside the view of the fragment that HomeTest.tab gives for the home tab id.
     */
    static RecyclerView posts(HomeNavigationActivity home) {
        return HomeTest.tab(home, R.id.home).getView().findViewById(R.id.rv);
    }

    @Test
    public void thePostsTabListsThePostsNewestFirstAndItsMenuOpensQuickAccessAndNotifications() {
        HomeNavigationActivity home = signIn();
        RecyclerView list = posts(home);
        // The server's two posts in the order the tab must show them, newest date first. Each
        // triple is the description, the date and the like count, which the row shows in its
        // ivLike view.
        String[][] expected = {{"New beard oil in stock", "2026-12-05 16:40", "4"}, {"Fresh fades all week", "2026-12-01 10:15", "12"}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(list, 2, i);
            assertEquals("Jack Sharp", text(row, R.id.tvName));
            assertEquals(expected[i][0], text(row, R.id.tvDescription));
            assertEquals(expected[i][1], text(row, R.id.tvDate));
            assertEquals(expected[i][2], text(row, R.id.ivLike));
            // The post picture and the poster's avatar only have drawables once they have loaded,
            // so the test waits for both rather than checking at once.
            await(() -> ((ImageView) row.findViewById(R.id.image1)).getDrawable() != null
                    && ((ImageView) row.findViewById(R.id.ivProfile)).getDrawable() != null);
        }
        // The logout item leads back to QuickAccessActivity and the settings item to
        // notifications; each click is checked by the type of the screen it started.
        shadowOf(home).clickMenuItem(R.id.action_logout);
        assertTrue(next() instanceof QuickAccessActivity);
        shadowOf(home).clickMenuItem(R.id.action_settings);
        assertTrue(next() instanceof NotificationActivity);
    }

    @Test
    public void aNewPostUploadsTheCompressedPictureAndCaptionAndComesFirst() throws Exception {
        HomeNavigationActivity home = signIn();
        // The post button is found from the window's root view, since it lies outside the list.
        tap(posts(home).getRootView().findViewById(R.id.post));
        CreatePostActivity create = (CreatePostActivity) next();
        // The picked file is kept so that its compressed copy can be found in the cache later.
        File picked = Gallery.pick(create, create.findViewById(R.id.IdProf));
        assertTrue(((ImageView) create.findViewById(R.id.IdProf)).getDrawable() != null);
        ((TextView) create.findViewById(R.id.comment)).setText("Sunday special");
        tap(create.findViewById(R.id.btnPost));

        // Posting leaves the creating screen for a new Home, whose upload message is read and then
        // dismissed before the list is read.
        home = (HomeNavigationActivity) next();
        assertEquals(string(R.string.upload), message());
        dismissDialog();
        // The new post, being the newest, takes the first row.
        View first = row(posts(home), 3, 0);
        assertEquals("Sunday special", text(first, R.id.tvDescription));
        // The server is asked directly, with the signed-in token, for the newest post; for a post,
        // getAvatar is the URL of its picture.
        String url = Api.getEndpoints().getAllPosts(token(home)).execute().body().getData().get(0).getAvatar();
        // The app keeps its compressed copy under the cache's images folder with the picked file's
        // name. The upload must equal that copy, not the original picture.
        File compressed = new File(create.getCacheDir(), "images/" + picked.getName());
        assertArrayEquals(Files.readAllBytes(compressed.toPath()), download(url));
    }

    @Test
    public void aPostWithNoPictureIsToldAndLeavesNothingBehindAndOneWithNoCaptionIsPosted() throws Exception {
        tap(posts(signIn()).getRootView().findViewById(R.id.post));
        CreatePostActivity create = (CreatePostActivity) next();
        // Posting with no picture only shows the picture error toast. The same screen then picks a
        // picture and posts again with an empty caption.
        tap(create.findViewById(R.id.btnPost));
        assertEquals(string(R.string.picture_error), ShadowToast.getTextOfLatestToast());
        Gallery.pick(create, create.findViewById(R.id.IdProf));
        tap(create.findViewById(R.id.btnPost));

        HomeNavigationActivity home = (HomeNavigationActivity) next();
        assertEquals(string(R.string.upload), message());
        dismissDialog();
        // An empty caption is posted as an empty description rather than refused.
        assertEquals("", text(row(posts(home), 3, 0), R.id.tvDescription));
    }

    @Test
    public void aPostThatFailsIsToldAndNotTakenForUploaded() throws Exception {
        for (boolean unreachable : UNREACHABLE) {
            // startAll makes the server reachable again and puts its data back before each pass.
            StandInServer.startAll();
            tap(posts(signIn()).getRootView().findViewById(R.id.post));
            CreatePostActivity create = (CreatePostActivity) next();
            // Under scoped storage the gallery tells no path.
            Gallery.pick(create, create.findViewById(R.id.IdProf), false);
            // Calls fail only from here on, after the picture is picked, so the failure falls on
            // the post itself.
            failCalls(unreachable);
            tap(create.findViewById(R.id.btnPost));
            told(unreachable);
            // The screen stays open, unlike after a successful post, which leaves it for Home.
            assertFalse(create.isFinishing());
        }
    }
}

/*
 * Exercises the video detail screen end to end against the seeded backend. It covers details, cast
 * and suggestions, commenting, reporting, sharing and favoriting, each kind of player, full screen
 * and the trailer, series seasons, the premium lock, TV channel mode and ad placement. Screens are
 * reached by tapping through lists, or by open, which navigates straight to the destination with
 * the video's id. shown polls the navigation host for the VideoShowFragment on top until a
 * condition holds, while exoUrl and youTubeLoads read back what the ExoPlayer view and the YouTube
 * page were told to play.
 */
package com.miritec.xflix.ui.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.backendPost
import com.miritec.xflix.guest
import com.miritec.xflix.signIn
import com.miritec.xflix.texts
import com.miritec.xflix.ui.landing.LandingActivity
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.waitUntil
import com.norulab.exofullscreen.MediaPlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// The video screen. Seed: 1 YouTube (with trailer), 2 Vimeo premium, 3 Dailymotion,
// 5 a web page with comments off, 6 an .mp4 link, 7 a series, 103 one of its episodes as a file.
@RunWith(RobolectricTestRunner::class)
class VideoShowTest {
    @Before
    fun backend() {
        // Only reads TestBackend.server, so its first-access setup runs before each test.
        TestBackend.server
    }

    @Test
    fun signedInUserWatchesCommentsReportsAndSharesAVideo() {
        val main = signIn().get()
        main.findViewById<View>(R.id.videoFragment)!!.performClick()
        lateinit var list: RecyclerView
        // also keeps the found list, and a missing list counts as 0 children, so the wait ends
        // once more than one video row is laid out.
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler)?.also { list = it }?.childCount ?: 0 > 1 }
        list.item("The Silent Harbor").performClick()
        val screen = shown(main) { it.text(R.id.title) == "The Silent Harbor" }
        assertTrue(screen.texts().containsAll(listOf("7.8", "118 Minutes", "Director: Nora Quill",
            "A harbor pilot uncovers a smuggling ring on the night of the great storm.")))
        screen.findViewById<View>(R.id.showTitle)!!.performClick()
        // The details line is read only after the title has been tapped.
        assertEquals("Movies  | Action, Drama | United States", screen.text(R.id.details))
        assertEquals(listOf("Ava Stone", "Liam Hart"), screen.findViewById<View>(R.id.recyclerCast)!!.texts())
        val youMay = screen.findViewById<View>(R.id.recyclerYouMayAlsoLike)!!.texts()
        assertTrue(youMay.containsAll(listOf("Paper Planets", "Frame by Frame")))

        // A new comment: the screen opens again and lists it.
        waitUntil { screen.findViewById<View>(R.id.layoutCommentBox)!!.isShown }
        // The count label starts with a number: "4 Comment" gives 4, so after posting the label
        // must read "5 Comment".
        val count = screen.text(R.id.commentsCount).substringBefore(" ").toInt()
        screen.findViewById<EditText>(R.id.commentEt)!!.setText("What a storm!")
        screen.findViewById<View>(R.id.btnComment)!!.performClick()
        // Posting brings up the screen again, so the wait is for a view other than the old one,
        // with its title filled in.
        val again = shown(main) { it !== screen && it.text(R.id.title).isNotEmpty() }
        assertEquals("${count + 1} Comment", again.text(R.id.commentsCount))
        assertTrue(again.findViewById<View>(R.id.recyclerComments)!!.texts().containsAll(listOf("Test User", "What a storm!")))

        // An empty report is refused in the dialog; a written one is sent.
        again.findViewById<View>(R.id.btnReport)!!.performClick()
        // The report dialog has its own report button and text field, so both are looked up in the
        // dialog rather than the screen.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnReport)!!.performClick()
        // An empty report only sets an error on the field and leaves the dialog open.
        assertEquals("Write Something First", dialog.findViewById<EditText>(R.id.reportEt)!!.error)
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.reportEt)!!.setText("The sound is out of sync")
        dialog.findViewById<View>(R.id.btnReport)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Thank you, your report was sent." }

        again.findViewById<View>(R.id.btnShare)!!.performClick()
        // nextStartedActivity takes the share intent the click started; its text must end with
        // video 1's link.
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/videoshow/1"))

        again.findViewById<View>(R.id.btnLove)!!.performClick()
        // The favorite is confirmed through the stored favorite list, which must come to hold id
        // "1".
        waitUntil { mSharePrefarence.getFavoriteList()?.contains("1") == true }
        assertEquals("Add your favorite list", ShadowToast.getTextOfLatestToast())

        // "You may also like" opens that video; a cast member opens their explore list.
        again.findViewById<RecyclerView>(R.id.recyclerYouMayAlsoLike)!!.item("Paper Planets").performClick()
        val next = shown(main) { it.text(R.id.title) == "Paper Planets" }
        next.findViewById<RecyclerView>(R.id.recyclerCast)!!.item("Mia Cole").performClick()
        // The cast tap leaves the video screen, so the check moves to the navigation controller
        // and the explore list's title argument.
        val nav = main.findNavController(R.id.mainFragmentContainer)
        waitUntil { nav.currentDestination?.id == R.id.exploreDetailsFragment }
        assertEquals("Celebrities - Mia Cole", nav.currentBackStackEntry!!.arguments!!.getString("tittle"))
    }

    @Test
    fun eachVideoTypeReachesItsPlayerWithTheTrailerAndFullScreen() {
        // The controller is kept because full screen needs configuration changes delivered by
        // hand.
        val controller = guest()
        val main = controller.get()
        val youTube = open(main, "1")
        // YouTube video 1 is loaded by its video id, starting at 0.0.
        assertEquals("javascript:loadVideo('aqz-KE-bpKQ', 0.0)", youTubeLoads(youTube))

        // Full screen turns the screen and hides all but the player; Back turns it back.
        youTube.findViewById<View>(R.id.btnScreenRotation)!!.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.requestedOrientation)
        // After landscape is requested, the controller hands the activity a landscape
        // configuration, and only then is the layout expected to hide the title and bottom bar.
        controller.configurationChange(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertFalse(youTube.findViewById<View>(R.id.title)!!.isShown)
        assertFalse(main.findViewById<View>(R.id.bottomNavigationView)!!.isShown)
        // In full screen, Back leaves full screen: the requested orientation returns to
        // unspecified and the video screen stays.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, main.requestedOrientation)
        controller.configurationChange(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT })
        assertTrue(youTube.findViewById<View>(R.id.title)!!.isShown)

        // The trailer plays alone in the YouTube player; Back returns to the video.
        youTube.findViewById<View>(R.id.btnWatchTrailer)!!.performClick()
        // The trailer opens a new video screen, so any VideoShowFragment view other than youTube
        // is taken.
        val trailer = shown(main) { it !== youTube }
        assertFalse(trailer.findViewById<View>(R.id.title)!!.isShown)
        assertEquals("javascript:loadVideo('aqz-KE-bpKQ', 0.0)", youTubeLoads(trailer))
        main.onBackPressedDispatcher.onBackPressed()
        // Back from the trailer must give a different view, again showing The Silent Harbor.
        shown(main) { it !== trailer && it.text(R.id.title) == "The Silent Harbor" }

        val dailymotion = open(main, "3")
        // Dailymotion plays in its own WebView, loaded with the embed URL for the seeded video.
        assertEquals("https://www.dailymotion.com/embed/video/x7tgad0?ui-highlight=fff&logo=false",
            shadowOf(dailymotion.findViewById<WebView>(R.id.dailyMotionPlayer)).lastLoadedUrl)
        // Video 6's .mp4 link is played as given, while episode 103's file path is resolved
        // against the test server's base URL.
        assertEquals("https://storage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4", exoUrl(open(main, "6")))
        assertEquals(TestBackend.server.baseUrl + "images/videos/nl-s2e1.mp4", exoUrl(open(main, "103")))
        val page = open(main, "5")
        // The web-page video 5 loads its page into a separate WebView, which must be visible.
        assertEquals("https://example.com/", shadowOf(page.findViewById<WebView>(R.id.otherVideoPlayer)).lastLoadedUrl)
        assertTrue(page.findViewById<View>(R.id.otherVideoPlayer)!!.isShown)
    }

    @Test
    fun seriesSeasonDropDownLoadsThatSeasonsEpisodes() {
        val main = guest().get()
        val screen = open(main, "7")
        val episodes = screen.findViewById<RecyclerView>(R.id.recyclerEpisode)!!
        // Episodes arrive after the screen's details, so their list is waited for.
        waitUntil { episodes.childCount > 1 }
        assertEquals("Season 1", screen.text(R.id.seasonDropdown))
        assertTrue(episodes.texts().containsAll(listOf("Northern Lights S1 E1 - Arrival", "Northern Lights S1 E2 - First Guest")))

        val seasons = screen.findViewById<AutoCompleteTextView>(R.id.seasonDropdown)!!
        seasons.showDropDown()
        waitUntil { true } // the drop-down's list lays out
        // Selecting index 1 and completing picks the second season, which must swap both the
        // episode list and the field's text.
        seasons.listSelection = 1
        seasons.performCompletion()
        waitUntil { episodes.texts().containsAll(listOf("Northern Lights S2 E1 - Polar Night", "Northern Lights S2 E2 - The Storm")) }
        assertEquals("Season 2", screen.text(R.id.seasonDropdown))
        episodes.item("Northern Lights S2 E1 - Polar Night").performClick()
        // An episode opens its own video screen under its episode title.
        shown(main) { it.text(R.id.title) == "Northern Lights S2 E1 - Polar Night" }
    }

    @Test
    fun premiumVideoIsLockedUntilASubscriptionIsBought() {
        val main = signIn().get()
        val locked = open(main, "2")
        // Signed in without a subscription, video 2 shows the premium layout in place of the
        // player.
        assertTrue(locked.findViewById<View>(R.id.layoutPremium)!!.isShown)
        assertFalse(locked.findViewById<View>(R.id.video_view)!!.isShown)
        locked.findViewById<View>(R.id.btnSubscribe)!!.performClick()
        val nav = main.findNavController(R.id.mainFragmentContainer)
        waitUntil { nav.currentDestination?.id == R.id.subscribedFragment }

        // Paid elsewhere; the splash of the next start finds the subscription.
        backendPost("api/subscribe-package", """{"package_id":"1","payment_method":"stripe"}""", mSharePrefarence.getToken())
        // The landing activity's started intent is captured and reused, so the new MainActivity
        // starts the way it would after that screen.
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        var intent: Intent? = null
        waitUntil { shadowOf(landing).nextStartedActivity?.also { intent = it } != null }
        val unlocked = open(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get(), "2")
        assertFalse(unlocked.findViewById<View>(R.id.layoutPremium)!!.isShown)
        // Unlocked, video 2 plays in the Vimeo WebView at its player URL.
        assertEquals("https://player.vimeo.com/video/76979871", shadowOf(unlocked.findViewById<WebView>(R.id.vimeoPlayer)).lastLoadedUrl)
    }

    @Test
    fun guestHasNoCommentBoxAndTheServerRefusesTheirReport() {
        val main = guest().get()
        val screen = open(main, "1")
        assertTrue(screen.findViewById<View>(R.id.layoutComment)!!.isShown)
        // A guest sees the comments section but not the box for writing one.
        assertFalse(screen.findViewById<View>(R.id.layoutCommentBox)!!.isShown)
        screen.findViewById<View>(R.id.btnReport)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.reportEt)!!.setText("Broken")
        dialog.findViewById<View>(R.id.btnReport)!!.performClick()
        // The server refuses a guest's report; its message, starting "Unauthenticated.", must
        // appear among the texts of the activity's window.
        waitUntil { main.window.decorView.texts().any { it.startsWith("Unauthenticated.") } }
        // A video with comments turned off shows no comments at all.
        assertFalse(open(main, "5").findViewById<View>(R.id.layoutComment)!!.isShown)
    }

    @Test
    fun tvChannelOpensInChannelModeWithTheOtherChannelsBelow() {
        val main = guest().get()
        main.findViewById<View>(R.id.exploreFragment)!!.performClick()
        lateinit var channels: RecyclerView
        // The same keep-and-count wait as for the video list, here on the TV channels row.
        waitUntil { main.findViewById<RecyclerView>(R.id.recyclerTVChannels)?.also { channels = it }?.childCount ?: 0 > 1 }
        channels.getChildAt(1).performClick()
        // exoUrl returns null while the screen's PlayerView has no player, so the wait ends only
        // once a channel's stream is attached.
        val sports = shown(main) { exoUrl(it) != null }
        assertEquals("https://test-streams.mux.dev/x36xhzz/x36xhzz.m3u8", exoUrl(sports))
        // Channel mode hides rating and comments and fills the other-channels list instead.
        assertFalse(sports.findViewById<View>(R.id.layoutRating)!!.isShown)
        assertFalse(sports.findViewById<View>(R.id.layoutComment)!!.isShown)
        val others = sports.findViewById<RecyclerView>(R.id.recyclerYouMayAlsoLikeTv)!!
        // Two other channels are listed; the first is a YouTube stream whose load call matches
        // video 1's.
        waitUntil { others.childCount == 2 && others.isShown }
        others.getChildAt(0).performClick()
        assertEquals("javascript:loadVideo('aqz-KE-bpKQ', 0.0)", youTubeLoads(shown(main) { it !== sports }))
    }

    @Test
    fun youMayAlsoLikePutsAnAdAfterEachGroupAndKeepsEveryVideo() {
        val main = guest().get()
        // These settings are written before open, so the screen finds them when it builds the
        // suggestions.
        mSharePrefarence.writeInt("add_in_you_like", 1) // an ad after every video
        mSharePrefarence.writeInt("add_in_series", 0)
        val youMay = open(main, "1").findViewById<RecyclerView>(R.id.recyclerYouMayAlsoLike)!!.adapter!!
        // View type 0 is a video and 1 an ad. With one ad per video the types alternate, and five
        // items mean three videos and two ads, with none after the last video.
        assertEquals(listOf(0, 1, 0, 1, 0), (0 until youMay.itemCount).map { youMay.getItemViewType(it) })
    }

    // Opens the video the way the lists hand it over, and waits for its details.
    private fun open(main: MainActivity, id: String): View {
        // Navigating directly skips the lists; the wait is for any video screen whose title is not
        // empty.
        main.findNavController(R.id.mainFragmentContainer).navigate(R.id.videoShowFragment, VideoShowFragmentArgs(id).toBundle())
        return shown(main) { it.text(R.id.title).isNotEmpty() }
    }

    // The view of the video screen on top, once it meets the condition.
    private fun shown(main: MainActivity, condition: (View) -> Boolean): View {
        // Each poll looks up the host again, since the fragment on top changes as screens open and
        // close.
        var view: View? = null
        waitUntil {
            val host = main.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as NavHostFragment
            // as? yields null when the top destination is not a video screen, so the condition
            // never runs on another fragment.
            view = (host.childFragmentManager.primaryNavigationFragment as? VideoShowFragment)?.view
            view?.let(condition) == true
        }
        // The wait returns only after view was set to a view meeting the condition, so the
        // non-null assertion holds here.
        return view!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Only laid-out rows are searched; first throws NoSuchElementException when none shows the
     * text.
     */
    private fun RecyclerView.item(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { it.texts().contains(text) }

    // What the screen's ExoPlayer view plays; that player must be the live shared one.
    private fun exoUrl(screen: View): String? {
        // A PlayerView without a player means nothing is attached yet, which is reported as null.
        val player = screen.findViewById<PlayerView>(R.id.exoPlayer)!!.player ?: return null
        assertSame(MediaPlayer.exoPlayer, player)
        // The played address is the current media item's URI, or null when there is no item.
        return player.currentMediaItem?.playbackProperties?.uri?.toString()
    }

    // Plays the part of the network and of the YouTube page: connectivity is up, then the IFrame
    // API and the player report ready; returns what the app then asks the page to load.
    private fun youTubeLoads(screen: View): String? {
        // The connectivity broadcast tells listeners the network has changed; the always-true wait
        // follows it, as at the season drop-down.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { true }
        // The player view holds its WebView somewhere below it, which webViewIn finds.
        val page = webViewIn(screen.findViewById(R.id.youtubePlayer)!!)!!
        // The bridge is the object the player registered under "YouTubePlayerBridge"; calling it
        // plays the page's side of the ready handshake.
        val bridge = shadowOf(page).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        // After both ready calls the app asks the page to load the video through a javascript:
        // URL, and that URL is returned.
        waitUntil { shadowOf(page).lastLoadedUrl?.startsWith("javascript:loadVideo") == true }
        return shadowOf(page).lastLoadedUrl
    }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null when the
     * tree holds none.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}

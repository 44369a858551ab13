/*
 * Shows the stories loaded by AnnouncementScreenViewModel in a full-screen StoryView. The view is
 * built only after a successful load, and a failed load closes the screen. When the user acts on a
 * story, StoryView hands over the action and a ResumeCallback. That callback is kept, so the story
 * can resume either at once or when a started screen returns its result. The view model's
 * subscriptions are cleared when the activity is destroyed.
 */
package com.gallalor.client_android.ui.announcementscreen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.fenvilor.gallalor.storyview.Action
import com.fenvilor.gallalor.storyview.OnActionChangeListener
import com.fenvilor.gallalor.storyview.ResumeCallback
import com.fenvilor.gallalor.storyview.Story
import com.fenvilor.gallalor.storyview.StoryView
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.ui.loginscreen.LoginActivity
import com.gallalor.client_android.ui.searchscreen.SearchNavigation
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import org.jetbrains.anko.browse
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

/**
 * The stories from the server, full screen. Swiping up on a story's action pauses it and opens
 * what the action names; coming back resumes the story.
 */
class AnnouncementActivity : AppCompatActivity(), OnActionChangeListener {

    private val viewModel by inject<AnnouncementScreenViewModel>()
    /**
     * Replaced by each action; onActivityResult resumes whichever callback came last.
     */
    private var resumeCallback: ResumeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Other states, such as EmptyResult while loading, leave the window without content.
        viewModel.stories.observe(this, Observer {
            @Suppress("UNCHECKED_CAST")
            if (it is SuccessResult) showStories(it.data as List<Story>)
            if (it is Failed) finish()
        })
        viewModel.loadStories()
    }

    private fun showStories(stories: List<Story>) {
        // The content view is set here rather than in onCreate, because the stories must be known
        // before the view is built.
        setContentView(
            StoryView(this)
                .setStories(stories)
                .setStoriesCount(stories.size)
                .setStoryDuration(STORY_DURATION)
                .setOnActionChangeListener(this)
                .getRootView()
        )
    }

    /**
     * A promo code is kept for the user (who logs in first if nobody is); a ride opens the search
     * with its two places; otherwise the action's link opens.
     */
    override fun onActionChange(action: Action, resumeCallback: ResumeCallback) {
        // Kept before branching so that a started screen's result can resume this story later.
        this.resumeCallback = resumeCallback
        val from = action.from
        val to = action.to
        when {
            // This is true only when promoCode is non-null and its code is non-empty, so the !! on
            // the next line cannot fail. For example, a null promoCode gives a null code, which
            // isNullOrEmpty treats as empty, so this branch is skipped.
            action.promoCode?.code.isNullOrEmpty().not() -> {
                viewModel.savePromoCode(action.promoCode!!)
                if (viewModel.getUserToken() == null)
                    // With no stored session, the story stays paused until the login screen
                    // returns (any result), and onActivityResult resumes it.
                    startActivityForResult(intentFor<LoginActivity>().putExtra("isFromStory", true), STORY_ACTION)
                else resumeCallback.resume()
            }
            from != null && to != null && from.lat.isNotEmpty() && to.lat.isNotEmpty() ->
                SearchNavigation(LinesStation(name = from.name), LinesStation(name = to.name)).startForResult(this)
            else -> {
                // The link opens in another app, so the story resumes at once instead of waiting
                // for a result.
                browse(action.url)
                resumeCallback.resume()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request code and result code, including a cancelled login.
        resumeCallback?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    companion object {
        const val STORY_DURATION = 5000L
        const val STORY_ACTION = 101
    }
}

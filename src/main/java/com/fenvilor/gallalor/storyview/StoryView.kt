/*
 * Drives a full-screen story player inside an Activity: it inflates a layout, loads each story's
 * media into an image view with Glide, and keeps a StoriesProgressView in step with the current
 * index. Callers configure it through chained setters, then call getRootView, which picks the
 * first unseen story and starts loading; setStories must run first because the index lookup
 * dereferences the list. Tap zones call skip or reverse on the progress view, which reports back
 * through onNext, onPrev and onComplete. Holding a tap zone pauses playback, and an upward swipe
 * on the action area pauses it and hands the story's action to the action listener with a callback
 * to resume.
 */
package com.fenvilor.gallalor.storyview

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gallalor.client_android.R
import com.makeramen.roundedimageview.RoundedImageView

class StoryView(private val activity: Activity) :
        StoriesProgressView.StoriesListener {
    /**
     * Read only by touchListener, as the hold threshold in milliseconds.
     */
    private var storyDuration: Long = 500L
    /**
     * Created on the first touch of the action area by gestureTouchListener, then reused.
     */
    private var gestureDetector: GestureDetector? = null
    private var stories: List<Story>? = null
    /**
     * Index into stories of the story on screen; also passed to the progress view when loading.
     */
    private var currentIndex: Int = 0
    private var leadingText = ""
    private var storyChangeListener: OnStoryChangeListener? = null
    private var actionChangeListener: OnActionChangeListener? = null
    /**
     * Down position of the last swipe that fired the action; resume resets both to zero so a new
     * swipe can fire again.
     */
    private var lastX: Float? = 0F
    private var lastY: Float? = 0F
    private var lastTouchTime: Long = 0
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Fires once per swipe: a positive distanceY means the finger moved up, and comparing the
        // down event's coordinates with lastX and lastY stops the many onScroll calls of one
        // gesture from calling the listener again.
        override fun onScroll(event: MotionEvent?, event1: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            //Scrolled upside
            if (distanceY > 0 && lastX != event?.x && lastY != event?.y) {
                progressView?.pause()
                lastX = event?.x
                lastY = event?.y

                if (actionChangeListener != null) {
                    // Playback stays paused until the listener calls resume, which reopens the
                    // swipe check and restarts the progress bars.
                    actionChangeListener?.onActionChange(stories?.get(currentIndex)?.action!!, object : ResumeCallback {
                        override fun resume() {
                            lastX = 0F
                            lastY = 0F
                            progressView?.resume()
                        }
                    })
                }

            }
            return super.onScroll(event, event1, distanceX, distanceY)
        }
    }
    // Pauses while pressed; a press held longer than storyDuration consumes the click
    private val touchListener = object : View.OnTouchListener {
        override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
            return when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchTime = System.currentTimeMillis()
                    progressView?.pause()
                    return false
                }
                MotionEvent.ACTION_UP -> {
                    val now = System.currentTimeMillis()
                    progressView?.resume()
                    // With a threshold of 500 ms, an 800 ms press returns true, so the click is
                    // consumed and no skip or reverse happens; a 200 ms tap returns false and the
                    // click runs.
                    return storyDuration < now - lastTouchTime
                }
                else -> false
            }
        }

    }

    private val gestureTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            gestureDetector = gestureDetector ?: GestureDetector(activity, gestureListener)
            return gestureDetector?.onTouchEvent(event) ?: false
        }

    }

    private var inflater: LayoutInflater? = null
    private var rootView: View? = null

    private var actionContainer: FrameLayout? = null
    private var loadingContainer: LinearLayout? = null
    private var progressView: StoriesProgressView? = null
    private var previousArea: View? = null
    private var nextArea: View? = null
    private var imageView: RoundedImageView? = null
    private var progressBar: ProgressBar? = null
    private var descriptionView: TextView? = null
    private var titleView: TextView? = null

    /**
     * Everything is looked up and wired here, before any setter runs, so setters can rely on
     * progressView; the layout is inflated with no parent, so the caller must attach the view that
     * getRootView returns.
     */
    init {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        inflater = LayoutInflater.from(activity)
        rootView = inflater?.inflate(R.layout.story_view, null)
        loadingContainer = rootView?.findViewById(R.id.loading_container)
        actionContainer = rootView?.findViewById(R.id.action_container)
        progressView = rootView?.findViewById(R.id.stories_progress_view)
        previousArea = rootView?.findViewById(R.id.reverse)
        nextArea = rootView?.findViewById(R.id.skip)
        imageView = rootView?.findViewById(R.id.image)
        progressBar = rootView?.findViewById(R.id.progress_bar)
        descriptionView = rootView?.findViewById(R.id.description)
        titleView = rootView?.findViewById(R.id.title)
        // Puts the swipe-up icon above the title text.
        titleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, loadDrawable(R.drawable.ic_swipe_up), null, null)
        bindListeners()
    }

    /**
     * Example: seen flags [true, true, false] give index 2; when every story is seen, or the list
     * is empty, indexOfFirst gives -1 and playback starts at 0.
     */
    private fun findFirstUnseenIndex() {
        currentIndex = stories!!.indexOfFirst { !it.seen }
        if (currentIndex == -1)
            currentIndex = 0
    }

    /**
     * Called from both Glide callbacks, so a failed image still shows the text and starts the
     * bars; the action area is shown only when the story has an action, and the story listener is
     * notified last.
     */
    private fun showStory() {
        progressBar?.visibility = View.GONE
        descriptionView?.visibility = View.VISIBLE
        loadingContainer?.visibility = View.GONE
        actionContainer?.visibility = if (stories?.get(currentIndex)?.action == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        progressView!!.startStories(currentIndex)
        descriptionView?.text = stories?.get(currentIndex)?.description
        titleView?.text = "$leadingText ${stories?.get(currentIndex)?.action?.title}"
        storyChangeListener?.onStoryChange(stories!![currentIndex])
    }

    /**
     * Shows the spinner and hides the action area so no swipe fires on the old content while Glide
     * loads the new media.
     */
    private fun loadStory() {
        loadingContainer?.visibility = View.VISIBLE
        progressBar?.visibility = View.VISIBLE
        descriptionView?.visibility = View.GONE
        actionContainer?.visibility = View.GONE
        progressView!!.startStories(currentIndex)
        progressView!!.destroy()
        // Both callbacks return false so Glide still applies the image or error to the target
        // after showStory runs.
        Glide.with(activity).load(stories?.get(currentIndex)?.media).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                showStory()
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                showStory()
                return false
            }
        }).into(imageView!!)
    }

    /**
     * Called once from init.
     */
    private fun bindListeners() {
        // Swallow clicks while the story is loading
        loadingContainer?.setOnClickListener { }
        // This view receives onNext, onPrev and onComplete from the progress view.
        progressView!!.setStoriesListener(this)
        nextArea?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                progressView!!.skip()
            }
        })
        nextArea?.setOnTouchListener(touchListener)
        previousArea?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                progressView!!.reverse()
            }
        })
        previousArea?.setOnTouchListener(touchListener)
        // Touches on the action area go to the gesture detector, which detects the swipe up.
        actionContainer?.setOnTouchListener(gestureTouchListener)
        // Keeps clicks on the action area from reaching the views below
        actionContainer?.setOnClickListener { }
    }

    fun setOnStoryChangeListener(onStoryChangeListener: OnStoryChangeListener): StoryView {
        this.storyChangeListener = onStoryChangeListener
        return this
    }

    /**
     * Must be called before getRootView, which reads this list without a null check.
     */
    fun setStories(stories: List<Story>): StoryView {
        this.stories = stories
        return this
    }

    /**
     * The progress view learns the count only here, not from setStories, so the number of bars
     * depends on this value alone.
     */
    fun setStoriesCount(storiesCount: Int): StoryView {
        progressView!!.setStoriesCount(storiesCount)
        return this
    }

    fun setStoryDuration(storyDuration: Long): StoryView {
        progressView!!.setStoryDuration(storyDuration)
        return this
    }

    /**
     * Called by the progress view at the end of the stories; stops it and closes the hosting
     * activity.
     */
    override fun onComplete() {
        progressView!!.destroy()
        activity.finish()
    }

    /**
     * Called by the progress view to advance; increments the index and reloads the media.
     */
    override fun onNext() {
        if (currentIndex > stories!!.size - 1)
            return
        currentIndex += 1
        loadStory()
    }

    /**
     * Stays on the first story at index 0; otherwise steps back and reloads.
     */
    override fun onPrev() {
        if ((currentIndex - 1) < 0) return
        currentIndex -= 1
        loadStory()
    }

    /**
     * Call after configuration: picks the starting story and, for a non-empty list, begins loading
     * it before returning the layout; an empty list only hides the action area.
     */
    fun getRootView(): View? {
        findFirstUnseenIndex()
        if (stories?.size == 0)
            actionContainer?.visibility = View.GONE
        else
            loadStory()
        return rootView
    }

    fun setLeadingText(leadingText: String): StoryView {
        this.leadingText = leadingText
        return this
    }

    /**
     * Only toggles the spinner; loadStory and showStory also set it on each load.
     */
    fun hideProgress(): StoryView {
        progressBar?.visibility = View.GONE
        return this
    }

    fun showProgress(): StoryView {
        progressBar?.visibility = View.VISIBLE
        return this
    }

    fun setOnActionChangeListener(actionChangeListener: OnActionChangeListener): StoryView {
        this.actionChangeListener = actionChangeListener
        return this
    }

    /**
     * On API 21 and newer the drawable comes from Resources with the theme; older versions inflate
     * vector XML with VectorDrawableCompat.
     */
    private fun loadDrawable(id: Int): Drawable? {
        return if (Build.VERSION.SDK_INT >= 21) {
            activity.resources.getDrawable(id, activity.theme)
        } else {
            VectorDrawableCompat.create(activity.resources, id, activity.theme)
        }
    }
}

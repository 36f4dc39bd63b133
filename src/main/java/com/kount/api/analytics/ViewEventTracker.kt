/*
 * Attaches this tracker as touch, click, focus, key and adapter listener to the widgets under a
 * root view, and turns the resulting interactions into session records appended to the shared
 * AnalyticsState.analyticsEvent. Construction walks the view tree, and attachListeners chooses
 * listeners by widget type, reading the view's private listener holder through reflection to see
 * whether a touch or focus listener is already set before installing its own. A touch-down starts
 * a record and the matching touch-up or click completes it, while focus gain and loss bracket an
 * InputSession that is handed over through the companion's pendingSession. After most completed
 * interactions AnalyticsUtils.buildRequestBody is called, and when an endpoint is set and the body
 * is non-empty a NetworkRequest2 is added to the RequestQueue. Failures are caught and stored in
 * AnalyticsState.errors under this class's simple name.
 */
package com.kount.api.analytics

import android.content.Context
import android.content.res.Configuration
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.kount.api.analytics.model.AnalyticsErrorLog
import com.kount.api.analytics.model.AnalyticsEvent2
import com.kount.api.analytics.model.AutofillItemCoordinate
import com.kount.api.analytics.model.ButtonSession
import com.kount.api.analytics.model.CompoundButtonSession
import com.kount.api.analytics.model.ImageTouchEvent
import com.kount.api.analytics.model.InputSession
import com.kount.api.analytics.model.ProgressbarSession
import com.kount.api.analytics.model.SpinnerSession
import com.kount.api.analytics.model.TextViewSession
import com.kount.api.analytics.model.TouchCoordinate
import com.kount.api.analytics.network.NetworkRequest2
import com.kount.api.analytics.network.RequestQueue
import com.kount.api.analytics.utils.AnalyticsUtils

import java.lang.reflect.Field
import java.util.UUID


/**
 * Determines the view type of the UI component and begins tracking analytics for that component.
 * @param view - root ViewGroup that is walked to find analytic event components
 * @param context - context passed in from the constructor
 */
class ViewEventTracker(view: View, context: Context
) : View.OnTouchListener, View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    /**
     * The InputSession being filled while a text field has focus; startFocusSession creates it,
     * beginFocusSession and onItemClick fill it, and submitFocusSession clears it.
     */
    var session: InputSession? = null
    /**
     * Used to read the keyboard configuration, to build the throwaway View in attachListener and
     * to get the RequestQueue.
     */
    var context: Context = context
    /**
     * Set when an EditText gets a touch-down or click, then read and cleared by beginFocusSession
     * so the next focus gain is labelled Tapped.
     */
    var tapped: Boolean = false
    /**
     * Button record begun on touch-down and completed on touch-up; submitButtonEvent moves it into
     * the event and clears it.
     */
    var pendingButton: ButtonSession? = null
    /**
     * Progress record begun on a RatingBar or SeekBar touch-down and completed with end time and
     * progress values on touch-up.
     */
    var pendingProgress: ProgressbarSession? = null
    /**
     * Set by onKey and reset to false at the start of every focus session.
     */
    var keyPressed: Boolean = false
    /**
     * Copy of the last Spinner touch-down, made with MotionEvent.obtain because the framework
     * reuses the dispatched event; onItemSelected takes it and sets this back to null.
     */
    var lastTouchEvent: MotionEvent? = null
    /**
     * Time of the last Spinner touch-down; onItemSelected resets it to 0 once it has been set.
     */
    var spinnerTouchTime: Long? = null

    /**
     * Depth-first walk that hands Spinner, RecyclerView and every non-ViewGroup leaf to
     * attachListeners. Spinner and RecyclerView are tested first because both are ViewGroups: they
     * get their own listeners and their children are not visited. Any other ViewGroup below the
     * root, including a RadioGroup or CardView, only has its children walked and gets no listener
     * of its own here.
     */
    fun walkViewTree(view: View) {
        when {
            view is Spinner -> attachListeners(view)
            view is RecyclerView -> attachListeners(view)
            view is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    walkViewTree(child)
                }
            }
            else -> {
                attachListeners(view)
            }
        }
    }

    /**
     * The root must be a ViewGroup, or the cast throws before any listener is attached. After the
     * walk the root is also passed to attachListeners, so it gets listeners by its own type as
     * well.
     */
    init {
        this.context = context
        walkViewTree(view as ViewGroup)
        attachListeners(view)
    }

    /**
     * Called from the onFocusChanged event listener of a view.
     * Fills the current [InputSession] for user input into text fields.
     * @param view - UI component
     * @param inputMethodFlag - whether the view has focus
     */
    fun beginFocusSession(view: View, inputMethodFlag: Boolean) {
        // Each focus session starts with no key press recorded; onKey sets the flag again.
        keyPressed = false
        // session must already exist, which onFocusChange ensures by calling startFocusSession
        // just before; otherwise the !! throws.
        session!!.also {
            // A random UUID with its hyphens removed gives a 32-character hex id; every session id
            // in this class is made the same way.
            it.input_session_id = UUID.randomUUID().toString().replace("-", "")
            it.input_session_start_timestamp = System.currentTimeMillis()
            it.focus_start_timestamp = System.currentTimeMillis()
            it.element_id = view.id
            it.view_type = view::class.java.simpleName
            // Only autocomplete fields get the autofill lists; onItemClick appends to them and
            // would fail on the null lists that an ordinary EditText session keeps.
            if (view is AutoCompleteTextView) {
                it.threshold = view.threshold
                it.epoch_autofill = arrayListOf()
                it.autofilled_item_indices = arrayListOf()
                it.autofilled_item_coordinates = arrayListOf()
            }
        }

        // A focus gain preceded by an EditText touch-down or click is labelled Tapped and consumes
        // the flag; any other gain is labelled Tabbed.
        if (tapped && inputMethodFlag) {
            tapped = false
            session!!.apply { focus_method = "Tapped" }
        } else {
            session!!.apply { focus_method = "Tabbed" }
        }
    }

    /**
     * Instantiates a new InputSession to be persisted when a view gains focus.
     */
    fun startFocusSession() {
        // Replaces any current session with an empty one: zero timestamps and counters, null
        // autofill fields, and empty lists for keys, timings and deletions.
        session = InputSession(
            input_session_id = null,
            element_id = 0,
            input_session_start_timestamp = 0,
            focus_start_timestamp = 0,
            focus_stop_timestamp = 0,
            focus_method = null,
            is_pasted = false,
            is_hardware_keyboard = false,
            view_type = null,
            threshold = null,
            epoch_autofill = null,
            autofilled_item_indices = null,
            autofilled_item_coordinates = null,
            first_character_timestamp = 0,
            last_character_timestamp = 0,
            all_epoch_input_keys = arrayListOf(),
            epoch_input_keys = arrayListOf(),
            ms_difference_between_characters = arrayListOf(),
            all_ms_difference_between_characters = arrayListOf(),
            epoch_deletions = arrayListOf(),
            input_length = 0,
            number_of_keys_tapped = 0,
            current_ms_per_character = 0.0f,
            ms_total_time_focused = 0
        )
    }

    // Save the pending InputSession into AnalyticsEvent
    fun submitFocusSession() {
        // pendingSession lives in the companion, so every tracker instance shares it; the event
        // and its inputSessions list are created lazily before the append. Clearing both
        // pendingSession and session afterwards keeps the same record from being added twice.
        if (pendingSession != null) {
            AnalyticsState.analyticsEvent = AnalyticsState.analyticsEvent ?: AnalyticsEvent2()
            if (AnalyticsState.analyticsEvent?.inputSessions == null) { AnalyticsState.analyticsEvent?.inputSessions = mutableListOf() }
            AnalyticsState.analyticsEvent?.inputSessions?.add(pendingSession!!)
            pendingSession = null
            session = null
        }
    }

    // Save the current [ButtonSession] into AnalyticsEvent
    fun submitButtonEvent() {
        // Does nothing unless a button press is pending; after the append pendingButton is cleared
        // so the next touch-down builds a fresh record.
        if (pendingButton != null) {
            AnalyticsState.analyticsEvent = AnalyticsState.analyticsEvent ?: AnalyticsEvent2()
            if (AnalyticsState.analyticsEvent?.buttonSessions == null) { AnalyticsState.analyticsEvent?.buttonSessions = mutableListOf() }
            AnalyticsState.analyticsEvent?.buttonSessions?.add(pendingButton!!)
            pendingButton = null
        }
    }

    /**
     * Instantiates a new button session for singular button events or long presses.
     * @param button - tapped button
     * @param motionEvent - motion event
     */
    fun recordButtonEvent(button: Button, motionEvent: MotionEvent) {
        // A record still pending from a touch-down that got no touch-up is reused and overwritten,
        // so each tracker has at most one pending button record.
        val buttonHolder = if (pendingButton != null) pendingButton
                else ButtonSession(
                button_session_id = null,
                button_tap_begin_timestamp = 0,
                button_tap_end_timestamp = 0,
                button_title = null,
                element_id = null,
                is_long_pressed = false,
                x_coordinate = null,
                y_coordinate = null,
                height = null,
                width = null)

        pendingButton = buttonHolder!!.apply {
            // Each touch-down gives the record a new id even when the object is reused.
            button_session_id = UUID.randomUUID().toString().replace("-", "")
            button_title = button.text?.toString()
            // The id is stored as a string here, while the other session types keep it as an Int.
            element_id = button.id.toString()
            button_tap_begin_timestamp = System.currentTimeMillis()
            height = button.height
            width = button.width
            // x and y from the MotionEvent are relative to the button's own top-left corner, not
            // to the screen.
            x_coordinate = motionEvent.x.toDouble()
            y_coordinate = motionEvent.y.toDouble()
        }
    }

    /**
     * Instantiates a new progress session for rating bars and seek bars.
     * @param progress - touched progress bar
     * @param motionEvent - motion event
     */
    fun recordProgressEvent(progress: ProgressBar, motionEvent: MotionEvent) {
        // Unlike buttons, every progress touch-down starts a new record and discards any previous
        // pending one.
        pendingProgress = ProgressbarSession(
            progressbar_session_id = null,
            progressbar_tap_begin_timestamp = 0,
            progressbar_tap_end_timestamp = 0,
            element_id = 0,
            initial_progress = 0,
            x_coordinate = null,
            y_coordinate = null,
            current_progress = 0,
            max_progress = 0,
            min_progress = null,
            view_type = null,
            height = null,
            width = null
        )

        pendingProgress!!.apply {
            progressbar_session_id = UUID.randomUUID().toString().replace("-", "")
            progressbar_tap_begin_timestamp = System.currentTimeMillis()
            element_id = progress.id
            // Progress at touch-down; onTouch adds max, min and the progress at touch-up, so a
            // drag from 20 to 75 is recorded as initial 20 and current 75.
            initial_progress = progress.progress
            view_type = progress::class.java.simpleName
            height = progress.height
            width = progress.width
            x_coordinate = motionEvent.x.toDouble()
            y_coordinate = motionEvent.y.toDouble()
        }
    }

    companion object {
        /**
         * Shared by every ViewEventTracker; onFocusChange stores the finished session here before
         * submitFocusSession or flush moves it into the event.
         */
        var pendingSession: InputSession? = null

        /** Moves the pending input session into the current event, as submitFocusSession does. */
        fun flush() {
            // Having no instance, it clears only pendingSession and leaves each tracker's session
            // as it is.
            if (pendingSession != null) {
                AnalyticsState.analyticsEvent = AnalyticsState.analyticsEvent ?: AnalyticsEvent2()
                if (AnalyticsState.analyticsEvent?.inputSessions == null) { AnalyticsState.analyticsEvent?.inputSessions = mutableListOf() }
                AnalyticsState.analyticsEvent?.inputSessions?.add(pendingSession!!)
                pendingSession = null
            }
        }

        /**
         * Called from onTouch on touch-down with afterState true and from onClick with afterState
         * false. attachListener installs the tracker either as touch listener or, when another
         * touch listener exists, as click listener, so a tap takes one of the two paths.
         */
        fun recordCompoundButton(button: CompoundButton, motionEvent: MotionEvent?, afterState: Boolean) {
            try {
                AnalyticsState.analyticsEvent = AnalyticsState.analyticsEvent ?: AnalyticsEvent2()
                AnalyticsState.analyticsEvent?.compoundButtonSessions = AnalyticsState.analyticsEvent?.compoundButtonSessions
                        ?: mutableListOf()

                val pendingCompound = CompoundButtonSession(
                    compound_button_session_id = null,
                    compound_button_title = null,
                    compound_button_tap_timestamp = 0,
                    initial_state = null,
                    current_state = null,
                    element_id = 0,
                    view_type = null,
                    x_coordinate = null,
                    y_coordinate = null,
                    screen_x_coordinate = null,
                    screen_y_coordinate = null,
                    height = null,
                    width = null,

                )

                pendingCompound.compound_button_session_id = UUID.randomUUID().toString().replace("-", "")
                pendingCompound.compound_button_tap_timestamp = System.currentTimeMillis()
                pendingCompound.compound_button_title = button.text.toString()
                pendingCompound.element_id = button.id
                pendingCompound.view_type = button::class.java.simpleName
                pendingCompound.height = button.height
                pendingCompound.width = button.width

                //if touch coordinates are available
                if (motionEvent != null) {
                    pendingCompound.x_coordinate = motionEvent.x.toDouble()
                    pendingCompound.y_coordinate = motionEvent.y.toDouble()
                } else {
                    // Without a touch event the view's own x and y, as View.getX and getY give
                    // them relative to its parent, go into the screen fields and the touch fields
                    // stay null.
                    pendingCompound.screen_x_coordinate = button.x.toDouble()
                    pendingCompound.screen_y_coordinate = button.y.toDouble()
                }

                // A Chip for which isCheckable is false is recorded without any checked state.
                if (button is Chip && !button.isCheckable) {
                    AnalyticsState.analyticsEvent?.compoundButtonSessions?.add(pendingCompound)
                } else {
                    // On touch-down the toggle has not happened yet, so isChecked is the state
                    // before the tap; on the click path CompoundButton has already toggled before
                    // calling the listener, so the value is negated. For an unchecked box both
                    // paths give initial false and current true.
                    pendingCompound.initial_state = if (afterState) button.isChecked else !button.isChecked
                    pendingCompound.current_state = !pendingCompound.initial_state!!
                    AnalyticsState.analyticsEvent?.compoundButtonSessions?.add(pendingCompound)
                }
            } catch (e: Exception) {
                // Failures are stored in AnalyticsState.errors under this class's simple name
                // instead of being rethrown.
                AnalyticsState.errors!![ViewEventTracker::class.java.simpleName] = AnalyticsErrorLog(e.toString(), e.localizedMessage)
            }
        }

        /**
         * Reads a declared field of an object through reflection.
         *
         * @param view the object whose field will be read
         * @param fieldName  the name of the field
         * @return null if the field cannot be read, else the value of the field in [view]
         */
        fun getFieldValue(view: Any, fieldName: String): Any? {
            var field: Field? = null
            try {
                // getDeclaredField looks only at the runtime class itself, not its superclasses,
                // so a field declared in a parent class is not found; the exception is logged and
                // null returned, the same result as a field that holds null.
                field = view.javaClass.getDeclaredField(fieldName)
                // Required to read private fields such as those of the view's listener holder.
                field.isAccessible = true
                return field.get(view)
            } catch (e: Exception) {
                AnalyticsState.errors!![ViewEventTracker::class.java.simpleName] = AnalyticsErrorLog(e.toString(), e.localizedMessage)
            }
            return null
        }

        // Records a touch or click on a TextView
        fun recordTextView(textView: TextView, motionEvent: MotionEvent?) {
            // Has no try block of its own; exceptions pass to the calling onTouch or onClick,
            // which catch and log them.
            AnalyticsState.analyticsEvent = AnalyticsState.analyticsEvent ?: AnalyticsEvent2()
            AnalyticsState.analyticsEvent?.textViewSessions = AnalyticsState.analyticsEvent?.textViewSessions ?: mutableListOf()

            val pendingTextView = TextViewSession(
                text_session_id = null,
                text_title = null,
                text_tap_timestamp = 0,
                element_id = 0,
                view_type = null,
                initial_state = null,
                current_state = null,
                x_coordinate = null,
                y_coordinate = null,
                screen_x_coordinate = null,
                screen_y_coordinate = null,
                height = null,
                width = null,
            )

            pendingTextView.text_session_id = UUID.randomUUID().toString().replace("-", "")
            pendingTextView.text_tap_timestamp = System.currentTimeMillis()
            pendingTextView.text_title = textView.text.toString()
            pendingTextView.element_id = textView.id
            pendingTextView.height = textView.height
            pendingTextView.width = textView.width

            if (motionEvent != null) {
                pendingTextView.x_coordinate = motionEvent.x.toDouble()
                pendingTextView.y_coordinate = motionEvent.y.toDouble()
            } else {
                pendingTextView.screen_x_coordinate = textView.x.toDouble()
                pendingTextView.screen_y_coordinate = textView.y.toDouble()
            }
            pendingTextView.view_type = textView::class.java.simpleName

            // Only a CheckedTextView gets states: the value before the tap is taken as initial and
            // its opposite as current, on both the touch and click paths. Other TextViews keep
            // both states null.
            if (textView is CheckedTextView) {
                pendingTextView.initial_state = textView.isChecked
                pendingTextView.current_state = !textView.isChecked
            }
            AnalyticsState.analyticsEvent?.textViewSessions?.add(pendingTextView)
        }

        /**
         * Instantiates a new ImageView session - called from onTouch and onClick
         * @param imageView - tapped image view
         * @param motionEvent - Motion event
         */
        fun recordImageClick(imageView: ImageView, motionEvent: MotionEvent?) {
            try {
                AnalyticsState.analyticsEvent = AnalyticsState.analyticsEvent ?: AnalyticsEvent2()
                AnalyticsState.analyticsEvent?.imageTouchEvents = AnalyticsState.analyticsEvent?.imageTouchEvents ?: mutableListOf()

                val pendingImage = ImageTouchEvent().apply {
                    imageTouchEventId = null
                    timestamp = 0
                    contentDescription = null
                    elementId = 0
                    viewType = null
                    xCoordinate = null
                    yCoordinate = null
                    screenXCoordinate = null
                    screenYCoordinate = null
                    height = null
                    width = null

                }
                pendingImage.imageTouchEventId = UUID.randomUUID().toString().replace("-", "")
                pendingImage.timestamp = System.currentTimeMillis()
                // contentDescription is optional on views, so it may be stored as null.
                pendingImage.contentDescription = imageView.contentDescription?.toString()
                pendingImage.viewType = imageView::class.java.simpleName
                pendingImage.elementId = imageView.id
                pendingImage.height = imageView.height
                pendingImage.width = imageView.width

                // As in the other record methods, either the touch coordinates or the view
                // position are filled, never both.
                if (motionEvent != null) {
                    pendingImage.xCoordinate = motionEvent.x.toDouble()
                    pendingImage.yCoordinate = motionEvent.y.toDouble()
                } else {
                    pendingImage.screenXCoordinate = imageView.x.toDouble()
                    pendingImage.screenYCoordinate = imageView.y.toDouble()
                }
                AnalyticsState.analyticsEvent?.imageTouchEvents?.add(pendingImage)
            } catch (e: Exception) {
                AnalyticsState.errors!![ViewEventTracker::class.java.simpleName] = AnalyticsErrorLog(e.toString(), e.localizedMessage)
            }
        }
    }

    /**
     * Adds a [TouchCoordinate] for a touch on a ViewGroup to the current AnalyticsEvent
     * @param v - ViewGroup
     * @param motionEvent - Motion event
     */
    private fun recordViewGroupSession(v: ViewGroup, motionEvent: MotionEvent) {
        // Relies on onTouch having created AnalyticsState.analyticsEvent first; with a null event
        // the safe calls skip the append.
        AnalyticsState.analyticsEvent?.touchCoordinates = AnalyticsState.analyticsEvent?.touchCoordinates ?: mutableListOf()
        AnalyticsState.analyticsEvent?.touchCoordinates?.add(
            TouchCoordinate(
                System.currentTimeMillis(),
                motionEvent.x.toDouble(),
                motionEvent.y.toDouble(),
                v.height,
                v.width
            )
        )
    }

    /**
     * Branches are tested in order and only the first match runs, so subclasses come before their
     * parents: CompoundButton before Button, Button and EditText before TextView, and Spinner and
     * RadioGroup before the generic ViewGroup case. A view that matches no branch gets no
     * listener.
     */
    fun attachListeners(view: View?) {
        try {
            when {
                view is RecyclerView -> {
                    // A RecyclerView's items are created and recycled after layout, so a
                    // RecyclerViewLayoutListener that receives this tracker is registered as a
                    // global layout listener instead of handling the items now.
                    view.viewTreeObserver.addOnGlobalLayoutListener(
                        RecyclerViewLayoutListener(
                            view,
                            this
                        )
                    )
                }
                view is ImageView -> {
                    attachListener(view, "mOnTouchListener")
                }
                view is CompoundButton -> {
                    attachListener(view, "mOnTouchListener")
                }
                view is ProgressBar -> {
                    attachListener(view, "mOnTouchListener")
                }
                view is Button -> {
                    attachListener(view, "mOnTouchListener")
                }
                view is EditText -> {
                    attachListener(view, "mOnTouchListener")
                    // EditText also gets the focus listener that brackets InputSessions, and a
                    // text watcher that receives this tracker.
                    attachListener(view, "mOnFocusChangeListener")
                    view.addTextChangedListener(AnalyticsTextWatcher(this))

                    `view`.apply {
                        // Autofill picks are tracked only when the AutoCompleteTextView has no
                        // item click listener, since setting one replaces any existing listener.
                        if (this is AutoCompleteTextView && onItemClickListener == null) {
                            onItemClickListener = this@ViewEventTracker
                        }
                    }

                    //listeners based on device
                    val hasKeyboard = context.resources.configuration.keyboard !=
                            Configuration.KEYBOARD_NOKEYS
                    // Configuration.keyboard is KEYBOARD_NOKEYS when no hardware keyboard is
                    // reported; only otherwise is the key listener set, and setOnKeyListener
                    // replaces any key listener already on the view.
                    if (hasKeyboard) {
                        view.setOnKeyListener(this)
                    }
                }
                view is TextView -> {
                    attachListener(view, "mOnTouchListener")
                }
                view is Spinner -> {
                    // The Spinner's touch listener is set directly, not through attachListener, so
                    // any existing touch listener is replaced; the selection listener is set only
                    // when none exists.
                    view.setOnTouchListener(this)
                    if (view.onItemSelectedListener == null) {
                        view.onItemSelectedListener = this
                    }
                }
                view is RadioGroup -> {

                    // A RadioGroup gets no listener itself; each child is handled on its own, so
                    // RadioButtons take the CompoundButton path.
                    for (i in 0 until view.childCount) {
                        val child = view.getChildAt(i)
                        attachListeners(child)
                    }
                }
                view is ViewGroup -> {
                    attachListener(view, "mOnTouchListener")
                }
            }
        }
        catch (e: Exception) {
            AnalyticsState.errors!![ViewEventTracker::class.java.simpleName] = AnalyticsErrorLog(e.toString(), e.localizedMessage)
        }
    }

    // Replace or chain existing listener functions
    fun attachListener(view: View?, listenerName: String) {
        var listenerValue: Any? = null
        try {
            // mListenerInfo is the private View field that holds its listeners; the throwaway View
            // is built only to get the View class, because getDeclaredField on the target's
            // runtime class would not find a field declared in View.
            val listenerInfo: Field = View(context)::class.java.getDeclaredField("mListenerInfo")
            listenerInfo.isAccessible = true
            listenerInfo.get(view)
            listenerValue = listenerInfo.get(view)
        } catch (e: Exception) {
            AnalyticsState.errors!![ViewEventTracker::class.java.simpleName] = AnalyticsErrorLog(e.toString(), e.localizedMessage)
        }
        when {
            // listenerValue is null both when the view has no listener holder yet and when reading
            // it failed; either way the tracker installs itself as if no listener existed.
            listenerValue == null -> {
                replaceListener(listenerName, view, false)
            }
            // These branches run in order. With no ListenerInfo, or no listener of this name, the
            // tracker installs itself. If a listener of another class is already present, the
            // third branch is taken. If that listener is already a ViewEventTracker, no branch
            // matches and nothing changes.
            getFieldValue(listenerValue, listenerName) == null -> {
                replaceListener(listenerName, view, false)
            }
            // For example, an EditText with an app touch listener of another class reaches this
            // branch, so replaceListener leaves that touch listener and adds a click listener only
            // if none is set.
            getFieldValue(
                listenerValue,
                listenerName
            )!!::class.java.name != ViewEventTracker::class.java.name -> {
                replaceListener(listenerName, view, true)
            }
        }
    }

    fun replaceListener(
        listenerName: String,
        view: View?,
        alreadyHasListener: Boolean) {
        when (listenerName) {
            "mOnClickListener" -> {
                if (!alreadyHasListener) {
                    view?.setOnClickListener(this)
                } else {
                    view?.setOnTouchListener(this)
                }
            }
            "mOnTouchListener" -> {
                // When the view already has a touch listener, that listener is left in place. The
                // tracker hooks the click listener instead, but only when no click listener is
                // already set.
                if (!alreadyHasListener) {
                    view?.setOnTouchListener(this)
                } else if (view?.hasOnClickListeners() != true) {
                    view?.setOnClickListener(this)
                }
            }
            "mOnFocusChangeListener" -> {
                // An existing focus listener is left in place, and the tracker then gets no focus
                // callbacks and so no InputSessions for that field.
                if (!alreadyHasListener) {
                    view?.onFocusChangeListener = this
                }
            }
        }
    }

    override fun onTouch(view: View, touchEvent: MotionEvent): Boolean {
        try {
            // The event is created up front so the record methods and recordViewGroupSession can
            // append to it.
            AnalyticsState.analyticsEvent = AnalyticsState.analyticsEvent ?: AnalyticsEvent2()
            when {
                // Only ACTION_DOWN and ACTION_UP are handled; move and cancel events fall through
                // and return false. The type checks follow the same subclass-first order as
                // attachListeners.
                touchEvent.action == MotionEvent.ACTION_DOWN -> when (view) {
                    is CompoundButton -> {
                        recordCompoundButton(view, touchEvent, true)
                        return false
                    }
                    is Button -> {
                        //store the pending InputSession before recording the new button press
                        submitFocusSession()
                        recordButtonEvent(view, touchEvent)
                        return false
                    }
                    is ImageView -> {
                        recordImageClick(view, touchEvent)
                        return false
                    }
                    is RatingBar,
                    is SeekBar -> {
                        // Other ProgressBar subclasses match no branch here and are not recorded
                        // on touch-down.
                        recordProgressEvent(view as ProgressBar, touchEvent)
                        return false
                    }
                    is EditText -> {
                        // The EditText is not recorded yet; the flag lets the focus gain that
                        // follows label the session Tapped.
                        tapped = true
                        return false
                    }
                    is Spinner -> {
                        // The previous copy is recycled before being replaced so its pooled
                        // MotionEvent is released.
                        lastTouchEvent?.recycle()
                        lastTouchEvent = MotionEvent.obtain(touchEvent)
                        spinnerTouchTime = System.currentTimeMillis()
                        return false
                    }
                    is CardView -> return !view.isClickable
                    is TextView -> {
                        recordTextView(view, touchEvent)
                        return false
                    }
                    is ViewGroup -> {
                        recordViewGroupSession(view, touchEvent)
                        // Returning true for a non-clickable container claims the gesture, so its
                        // ACTION_UP is also delivered here and triggers the send below; a
                        // clickable container returns false and handles the touch itself. CardView
                        // takes the same return path above without recording a TouchCoordinate.
                        return !view.isClickable
                    }
                }
                touchEvent.action == MotionEvent.ACTION_UP -> {
                    when (view) {

                        is RatingBar, is SeekBar -> {
                            val progress = view as ProgressBar

                            // Completes the record started on ACTION_DOWN; without a prior
                            // touch-down pendingProgress is null and nothing is added.
                            if (this.pendingProgress != null) {
                                AnalyticsState.analyticsEvent?.progressbarSessions = AnalyticsState.analyticsEvent?.progressbarSessions ?: mutableListOf()

                                // Add pendingProgress session to AnalyticsEvent
                                this.pendingProgress?.apply {
                                    progressbar_tap_end_timestamp = System.currentTimeMillis()
                                    max_progress = progress.max
                                    min_progress = progress.min
                                    current_progress = progress.progress
                                    AnalyticsState.analyticsEvent!!.progressbarSessions!!.add(this)
                                }
                            }
                        }
                        is Button -> {
                            this.pendingButton?.apply {
                                button_tap_end_timestamp = System.currentTimeMillis()
                                // Hold time over 2000 ms counts as a long press: a begin of 1000
                                // and an end of 3500 gives 2500, so true; exactly 2000 gives
                                // false.
                                is_long_pressed = (this.button_tap_end_timestamp - this.button_tap_begin_timestamp).toInt() > 2000
                                submitButtonEvent()
                            }

                        }
                        is EditText -> return false
                        is Spinner -> return false
                    }

                    // POST to server defined in AnalyticsUtils
                    val requestBody = AnalyticsUtils.buildRequestBody()
                    // EditText and Spinner returned above without sending; every other view type,
                    // including ones that matched no branch, reaches this point. Nothing is sent
                    // when no endpoint is set or the built body is empty.
                    if (AnalyticsState.endpoint == null || requestBody.isEmpty())
                        return false

                    // sends POST Request
                    val queue = RequestQueue.get(context!!)
                    // Each qualifying touch-up queues its own NetworkRequest2 carrying the full
                    // body built above.
                    val request = NetworkRequest2(requestBody, AnalyticsState.endpoint!!)
                    queue.add(request)
                }
            }
        } catch (e: Exception) {
            AnalyticsState.errors!![ViewEventTracker::class.java.simpleName] = AnalyticsErrorLog(e.toString(), e.localizedMessage)
        }
        // Returning false leaves the touch to the view's own handling, so the tracker does not
        // change how widgets react.
        return false
    }


    /**
     * Installed only where attachListener found another touch listener. The empty Button branch
     * keeps buttons out of the TextView branch, since Button extends TextView; after the type
     * dispatch every click attempts the same send as onTouch.
     */
    override fun onClick(view: View) {
        try {
            when (view) {
                is CompoundButton -> recordCompoundButton(view, null, false)
                is EditText ->  tapped = true
                is ImageView -> recordImageClick(view, null)
                is Button -> { }
                is ProgressBar -> { }
                is TextView -> recordTextView(view, null)

            }
            // POST to server defined in AnalyticsUtils
            val requestBody = AnalyticsUtils.buildRequestBody()
            if (AnalyticsState.endpoint == null || requestBody.isEmpty())
                return

            // sends POST Request
            val queue = RequestQueue.get(context!!)
            val request = NetworkRequest2(requestBody, AnalyticsState.endpoint!!)
            queue.add(request)

        } catch (e: Exception) {
            AnalyticsState.errors!![ViewEventTracker::class.java.simpleName] = AnalyticsErrorLog(e.toString(), e.localizedMessage)
        }
    }

    /**
     * onFocusChange is the listener attached to all TextEdits
     * @param view the [View] invoking this code
     * @param hasFocus focus or not
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        try {
            // Gaining focus always starts a fresh InputSession, dropping one that was never
            // submitted.
            if (hasFocus) {
                startFocusSession()
                beginFocusSession(view, hasFocus)
            } else {
                // The session is handed over only when pendingSession is already set at focus
                // loss; it is then replaced by this tracker's session and moved into the event
                // right away.
                if (pendingSession != null) {
                    session!!.apply {
                        focus_stop_timestamp = System.currentTimeMillis()
                        // Focus duration in ms: a start of 10000 and a stop of 13250 gives 3250.
                        // The Long difference is narrowed to Int, which holds about 24 days.
                        ms_total_time_focused = (focus_stop_timestamp - focus_start_timestamp).toInt()
                    }
                    pendingSession = session
                    submitFocusSession()
                }
                // If there is InputSessions to add, then POST request to the server
                if (AnalyticsState.analyticsEvent!!.inputSessions != null) {
                    // POST to server defined in AnalyticsUtils
                    val requestBody = AnalyticsUtils.buildRequestBody()
                    // The send is attempted whenever any input session has been stored in the
                    // event, even if this focus loss added none. analyticsEvent must exist here;
                    // if it is null the !! throws, the catch logs it and nothing is sent.
                    if (AnalyticsState.endpoint == null || requestBody.isEmpty())
                        return

                    // sends POST Request
                    val queue = RequestQueue.get(context!!)
                    val request = NetworkRequest2(requestBody, AnalyticsState.endpoint!!)
                    queue.add(request)
                }
            }
        } catch (e: Exception) {
            AnalyticsState.errors!![ViewEventTracker::class.java.simpleName] = AnalyticsErrorLog(e.toString(), e.localizedMessage)
        }
    }

    /**
     * Called when an AutoCompleteTextView dropdown item is picked; appends the time, item position
     * and the item view's x and y within its parent to the current session. It needs the autofill
     * lists made by beginFocusSession; without a session, or with null lists, the error is logged
     * instead.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        try {
            session!!.also {
                it.epoch_autofill!!.add(System.currentTimeMillis())
                it.autofilled_item_indices!!.add(position)
                it.autofilled_item_coordinates!!.add(AutofillItemCoordinate(view.x.toDouble(), view.y.toDouble()))
            }
        } catch (e: Exception) {
            AnalyticsState.errors!![ViewEventTracker::class.java.simpleName] = AnalyticsErrorLog(e.toString(), e.localizedMessage)
        }
    }

    /**
     * @param parent parent view
     * @param view the View
     * @param position position of the View
     * @param id Long id of the item selected
     */


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // This listener is set only on Spinners here, so the cast holds for the views this tracker
        // registers.
        val spinner = parent as Spinner
        // The stored touch is taken and cleared at once, so a later selection without a new
        // touch-down, such as one set from code, records the Spinner's position instead of old
        // coordinates.
        val touchEvent = lastTouchEvent
        lastTouchEvent = null
        try {
            AnalyticsState.analyticsEvent = AnalyticsState.analyticsEvent ?: AnalyticsEvent2()
            AnalyticsState.analyticsEvent?.spinnerSessions = AnalyticsState.analyticsEvent?.spinnerSessions ?: mutableListOf()

            val pendingSpinner = SpinnerSession(
                spinner_session_id = null,
                x_coordinate = null,
                y_coordinate = null,
                screen_x_coordinate = null,
                screen_y_coordinate = null,
                selected_item_index = 0,
                selected_item_timestamp = 0,
                element_id = 0,
                height = null,
                width = null,
            )

            pendingSpinner.spinner_session_id = UUID.randomUUID().toString().replace("-", "")
            pendingSpinner.element_id = spinner.id
            pendingSpinner.selected_item_timestamp = System.currentTimeMillis()
            pendingSpinner.selected_item_index = position
            pendingSpinner.height = spinner.height
            pendingSpinner.width = spinner.width

            if (spinnerTouchTime != null)
                spinnerTouchTime = 0

            // These coordinates come from the touch-down on the Spinner itself, not from the item
            // that was chosen.
            if (touchEvent != null) {
                pendingSpinner.x_coordinate = touchEvent.x.toDouble()
                pendingSpinner.y_coordinate = touchEvent.y.toDouble()
            } else {
                pendingSpinner.screen_x_coordinate = spinner.x.toDouble()
                pendingSpinner.screen_y_coordinate = spinner.y.toDouble()
            }
            AnalyticsState.analyticsEvent?.spinnerSessions?.add(pendingSpinner)
        } catch (e: Exception) {
            AnalyticsState.errors!![ViewEventTracker::class.java.simpleName] = AnalyticsErrorLog(e.toString(), e.localizedMessage)
        }

        // POST to server defined in AnalyticsUtils
        val requestBody = AnalyticsUtils.buildRequestBody()
        // Every selection, with or without a touch, leads to a send attempt under the same
        // endpoint and body checks as onTouch.
        if (AnalyticsState.endpoint == null || requestBody.isEmpty())
            return

        // sends POST Request
        val queue = RequestQueue.get(context!!)
        val request = NetworkRequest2(requestBody, AnalyticsState.endpoint!!)
        queue.add(request)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // Clearing a selection is not recorded.
        return
    }

    /**
     * Records that a key was pressed in the focused view.
     * @param v - View component with focus
     * @param keyCode - key code of the pressed key
     * @param keyEvent - type of keyDown or keyUp
     * @return false, so no key event is consumed
     */
    override fun onKey(v: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        keyPressed = true
        // Every key event marks keyPressed. No event is consumed, so each one reaches the
        // view's own key handling.
        return false
    }

}

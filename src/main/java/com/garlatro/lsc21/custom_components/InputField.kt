/*
 * A compound text field that inflates its layout into this LinearLayout, reads its settings from
 * XML attributes at construction and then checks its text on every edit. Each check result either
 * shows an error message with an error icon or hides them and shows a success icon, and an
 * optional shake animation can go with the error. Property setters push their values into the
 * bound views, so they only reach the screen once the binding exists. isEmpty holds all
 * validation, and a click on the text box calls the callback registered with listenToActionEvent.
 */
package com.garlatro.lsc21.custom_components

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.widget.ImageViewCompat
import com.garlatro.lsc21.Extentions.getRequiredErrorByLangEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.isValidEmailEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.databinding.ComponentInputBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import java.util.regex.Pattern

class InputField(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * Accepts only Latin letters, the given Unicode range and whitespace; matches() requires the
     * whole text to fit, so a single digit fails it.
     */
    private val alphabeticPattern: Pattern = Pattern.compile("[A-Za-z\u0621-\u064a\\s]+")

    /**
     * Stays null until initUI binds the inflated layout, and every view access goes through it
     * with safe calls.
     */
    private var binding: ComponentInputBinding? = null

    var inputType: InputTypes? = null
        set(value) {
            field = value
            setUpFiled()
        }

    var tintColor: Int? = null
        set(value) {
            value?.let { color ->
                binding?.icon?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color))
                }
            }
            field = value
        }

    /**
     * Picks the first string when the default locale language is "ar" and the second otherwise, so
     * the pair's order is Arabic then English.
     */
    var contentArEn: Pair<String, String>? = null
        set(value) {
            binding?.etContent?.let {
                val itText = if (Locale.getDefault().language == "ar") { value?.first }
                else { value?.second }
                setTextEx(it, itText)
            }
            field = value
        }


    var iconRes: Int? = null
        set(value) {
            value?.let { this.binding?.icon?.setImageResource(it) }
            field = value
        }

    var hint: String? = ""
        set(value) {
            this.binding?.etContent?.setHint(value)
            field = value
        }

    /**
     * The getter reads the live box text, so the backing field only records the last value set
     * through this property.
     */
    var content: String? = ""
        get() = this.binding?.etContent?.text.toString()
        set(value) {
            this.binding?.etContent?.setText(value)
            field = value
        }
    var isEnable: Boolean = true
        set(value) {
            this.binding?.etContent?.setEnabled(value)
            field = value
        }

    var isRequired: Boolean = true

    /**
     * These six values are positions within the InputField styleable: type, content, hint,
     * enabled, icon and tint, in that order, as init reads them; changing one makes init read a
     * different attribute.
     */
    var index0: Int = 3
    var index1: Int = 0
    var index2: Int = 1
    var index3: Int = 4
    var index4: Int = 2
    var index5: Int = 5

    private var listener: (() -> Unit)? = null

    /**
     * A null or empty value clears the error display, while any other value is shown with the
     * shake animation.
     */
    var displayError: String? = null
        set(value) {
            if (value.isNullOrEmpty()) {
                this.binding?.tvError?.visibility = View.GONE
                this.binding?.errorIcon?.visibility = View.GONE
                this.binding?.successIcon?.visibility = View.VISIBLE
            } else {
                displayError(value, true)
            }

            field = value
        }

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.InputField)

        // The attribute integer is used as an ordinal, so it must follow the InputTypes order; a
        // missing attribute gives 0, which is NAME, and a value above 4 throws.
        inputType = InputTypes.values()[typedArray.getInt(index0, 0)]
        initUI()
        val inputContent = typedArray.getString(index1)
        val inputHint = typedArray.getString(index2)
        isEnable = typedArray.getBoolean(index3, true)
        val inputIcon = typedArray.getResourceId(index4, 0)
        // With no tint attribute the icon keeps its own colours.
        val inputTint = if (typedArray.hasValue(index5)) typedArray.getColor(index5, 0) else null

        // All reads from the typed array must come before this recycle, because its values are
        // copied out into locals first.
        typedArray.recycle()

        // Only declared content is written, so the text watcher does not mark an empty field as
        // missing while the layout inflates.
        if (inputContent != null) this.content = inputContent
        this.hint = inputHint
        this.iconRes = inputIcon
        this.tintColor = inputTint
    }

    private fun initUI() {
        val view = inflate(
            context,
            R.layout.component_input, this
        )

        // Replaces any layout params from the parent XML with wrap-content in both directions.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding = ComponentInputBinding.bind(view)

        binding?.etContent?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit re-runs validation without the shake, so the error and success
                    // icons follow the text as it is typed.
                    isEmpty(false)
                }

            })
        }

        // A date field takes no keyboard focus but stays clickable, so a tap only reaches the
        // action listener; this works because init sets inputType before it calls initUI.
        if (inputType === InputTypes.DATE) {
            binding?.etContent?.isFocusable = false
            binding?.etContent?.isClickable = true
        }
        binding?.etContent?.setOnClickListener{
            listener?.let{
                it()
            }
        }
    }

    /**
     * Returns false only on a parse failure, so an invalid pattern string would throw from
     * ofPattern rather than return false.
     */
    fun isValidDate(dateString: String, pattern: String): Boolean {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return try {
            LocalDate.parse(dateString, formatter)
            true
        } catch (e: DateTimeParseException) {
            false
        }
    }

    /**
     * Despite its name, returns true whenever the field fails any check: empty text, or a format
     * rule for its input type. Returns false when every check passes or when there is no binding
     * yet. Empty text gets a message built from the hint by getRequiredErrorByLangEx.
     */
    fun isEmpty(isAnimated: Boolean): Boolean {
        binding?.let { binding ->

            if (binding.etContent.text.isNullOrEmpty()) {
                val msg = getRequiredErrorByLangEx(binding.etContent.hint)

                displayError(msg, isAnimated)
                return true
            } else {
                when (this.inputType) {

                    InputTypes.NAME -> when {
                        (binding.etContent.text?.trim()?.length ?: 0) < 5 -> {
                            displayError(
                                context.getString(R.string.err_username_gt_5), isAnimated
                            )
                            return true
                        }

                        (binding.etContent.text?.trim()?.split(" ")?.size ?: 0) < 2 -> {
                            displayError(
                                context.getString(R.string.err_username_gt_5), isAnimated
                            )
                            return true
                        }

                        !alphabeticPattern.matcher(binding?.etContent?.text.toString()).matches() -> {
                            displayError(
                                context.getString(R.string.alphabetic_only), isAnimated
                            )
                            return true
                        }

                    }

                    InputTypes.EMAIL -> if (!isValidEmailEx(binding.etContent.getTextEx())) {
                        displayError(
                            context.getString(R.string.err_email_format),
                            isAnimated
                        )
                        return true
                    }
                    // The pattern dd-MM-yyyy has ten characters, which matches the length filter
                    // set for DATE in setUpFiled.
                    InputTypes.DATE -> if (!isValidDate(binding.etContent.getTextEx().toString(), "dd-MM-yyyy")) {
                        displayError(
                            context.getString(R.string.sorry_date_is_invalid), isAnimated
                        )
                        return true
                    }
                    InputTypes.IDENTITY_NUMBER -> {
                        // No format check for identity numbers
                    }
                    InputTypes.TEXT -> {
                        // The elvis operator binds tighter than the comparison here, so a null
                        // text counts as length 0; "ab" gives 2 < 3 and fails.
                        if (binding.etContent.text?.trim()?.length ?: 0 < 3) {
                            displayError(
                                context.getString(R.string.sorry_at_least_3_characters), isAnimated
                            )
                            return true
                        }
                    }
                    null -> {
                    }
                }
            }

            // Reached only when no check failed, and that covers IDENTITY_NUMBER and a null input
            // type.
            this.binding?.tvError?.visibility = View.GONE;
            this.binding?.errorIcon?.visibility = View.GONE;
            this.binding?.successIcon?.visibility = View.VISIBLE

            return false
        }
        return false
    }

    private fun setUpFiled() {
        when (inputType) {
            InputTypes.NAME ->{
                binding?.etContent?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                binding?.etContent?.setMaxLines(1)
            }
            InputTypes.EMAIL -> {
                binding?.etContent?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                binding?.etContent?.setMaxLines(1)
            }
            InputTypes.IDENTITY_NUMBER ->{
                // Assigning a new filters array replaces any filters already on the box rather
                // than adding to them.
                binding?.etContent?.inputType = 194
                binding?.etContent?.setMaxLines(1)
                val filters = arrayOfNulls<InputFilter>(1)
                filters[0] = InputFilter.LengthFilter(16)
                binding?.etContent?.filters = filters
            }
            InputTypes.DATE  -> {
                binding?.etContent?.inputType =
                    InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
                binding?.etContent?.setMaxLines(1)
                val filters = arrayOfNulls<InputFilter>(1)
                filters[0] = InputFilter.LengthFilter(10)
                binding?.etContent?.filters = filters
            }
            else -> {
            }
        }
    }

    /**
     * Writes the message even when it is null, and it still shakes the field when animation is
     * asked for, even if the binding is missing.
     */
    private fun displayError(msg: String?, isAnimated: Boolean) {
        binding?.let { b ->

            b.tvError.visibility = View.VISIBLE;
            b.tvError.text = msg
            b.successIcon.visibility = View.GONE;
            b.errorIcon.visibility = View.VISIBLE;
        }

        if (isAnimated)
            startErrorAnimation()
    }

    private fun startErrorAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.shake_animation)
        // The shake runs on the whole inflated root, so the icons move with the text box.
        binding?.root?.startAnimation(animation)
        animation.start()
    }

    /**
     * Only one callback is kept; a second call replaces the first, and clicks do nothing until one
     * is set.
     */
    fun listenToActionEvent(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * The declaration order is the mapping from the XML integer attribute, so reordering these
     * constants changes which type a layout gets.
     */
    enum class InputTypes {
        NAME, EMAIL, IDENTITY_NUMBER, DATE, TEXT
    }
}

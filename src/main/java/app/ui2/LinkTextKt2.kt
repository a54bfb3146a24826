package app.ui2

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTheme.ColorsLocal
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyMediumStyle
import app.theme.textInteractive

/**
 * Renders the given text into a `ClickableText` composable with the [StyleSpan]s of a [Spanned] text rendered
 * as [SpanStyle]s and the [linkText] substring rendered as a clickable part of the [AnnotatedString].
 *
 * @param modifier [Modifier] to be applied to the layout.
 * @param fullText a text to be rendered, with its spans applied if it is [Spanned].
 * @param linkText a text of the [fullText] to be rendered as a link.
 * @param style The [TextStyle] to be applied to the text.
 * @param color Color of the link text.
 * @param onLinkClicked Called when the clickable [linkText] text is clicked.*/
@Composable
internal fun renderLinkText(
    modifier: Modifier = Modifier,
    fullText: CharSequence,
    linkText: String?,
    style: TextStyle = TypographyLocal.current.bodyMediumStyle.copy(color = ColorsLocal.current.onSurface),
    color: Color = ColorsLocal.current.textInteractive,
    onLinkClicked: (text: String) -> Unit
) {

    val text = buildAnnotatedString {
        if (fullText is Spanned) {
            val spanned = AnnotatedString.Builder(fullText.toString())

            // Collects spans of every type, not only StyleSpan, so each one is visited below.
            val spannedSpans: Array<out Any> = fullText.getSpans(0, fullText.length, Any::class.java)
            for (span in spannedSpans) {
                val start: Int = fullText.getSpanStart(span)
                val end: Int = fullText.getSpanEnd(span)

                when (span) {
                    is StyleSpan -> {
                        // Style values other than these four constants add no style.
                        when (span.style) {
                            Typeface.NORMAL ->
                                spanned.addStyle(SpanStyle(fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal),
                                    start, end)
                            Typeface.BOLD ->
                                spanned.addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal),
                                    start, end)
                            Typeface.ITALIC ->
                                spanned.addStyle(SpanStyle(fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic),
                                    start, end)
                            Typeface.BOLD_ITALIC ->
                                spanned.addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                                    start, end)
                        }
                    }
                    else -> {
                        // Spans other than StyleSpan keep their range but add an empty SpanStyle,
                        // so they change nothing visually.
                        spanned.addStyle(SpanStyle(), start, end)
                    }
                }
            }

            // The rebuilt string is appended first, so span offsets taken from fullText line up
            // with the outer builder, which is otherwise empty.
            append(spanned.toAnnotatedString())
        } else {
            append(fullText.toString())
        }
        if (linkText != null) {
            // Only the first occurrence of linkText is styled and made clickable; if it is absent,
            // no style or annotation is added.
            val linkStartIndex = fullText.indexOf(linkText)
            val linkEndIndex = linkStartIndex + linkText.length

            if (linkStartIndex >= 0) {
            addStyle(
                SpanStyle(
                    color = color)
                , linkStartIndex, linkEndIndex)

            // The "URL" tag must match the tag queried in onClick; the annotation carries the link
            // text itself, which is what onLinkClicked receives.
            addStringAnnotation(tag = "URL", annotation = linkText, start = linkStartIndex, end = linkEndIndex)
            }

        }
    }

    // A click only fires onLinkClicked when its character offset falls inside a "URL" annotation;
    // clicks elsewhere are ignored.
    ClickableText(modifier = modifier,
        text = text,
        style = style,
        onClick = {
            text.getStringAnnotations("URL", it, it)
                .firstOrNull()?.let { stringAnnotation ->
                    onLinkClicked.invoke(stringAnnotation.item)
                }
        }
    )
}

// Stand-in for com.github.jeziellago:compose-markdown (not served): MarkdownText shows the markdown
// as plain text, with heading, emphasis and link markers taken out (a Compose Text: viewId names no
// Android view here).
package dev.jeziellago.compose.markdowntext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    viewId: Int? = null,
    onTextLayout: ((numLines: Int) -> Unit)? = null,
) {
    val plain = markdown
        .replace(Regex("(?m)^#{1,6}\\s*"), "")
        .replace(Regex("\\[([^]]*)]\\([^)]*\\)"), "$1")
        .replace(Regex("(\\*\\*|__|\\*|_)(\\S(?:.*?\\S)?)\\1"), "$2")
    Text(text = plain, modifier = modifier, color = color, style = style, onTextLayout = { onTextLayout?.invoke(it.lineCount) })
}

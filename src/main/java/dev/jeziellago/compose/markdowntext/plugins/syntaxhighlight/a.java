package dev.jeziellago.compose.markdowntext.plugins.syntaxhighlight;

import org.commonmark.node.f;

// Create custom nodes for the Syntax Highlight Plugin
public final class a extends f {}

package com.bralenor.dsl.extension

/**
 * Marks the notification builders' DSL (NotificationBuilder, NotificationChannelBuilder), so a nested block cannot
 * call the outer builder's members unqualified.
 */
@DslMarker
@Target(AnnotationTarget.CLASS)
annotation class NotificationDsl

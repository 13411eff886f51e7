/* Stand-in for the Rong IMKit's @ProviderTag (not available here): which content class a message
 * item provider draws, and how its row is laid out in the conversation list. */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

/**
 * In the IMKit, showPortrait decides whether the sender's avatar is drawn beside the message; this
 * stub's adapter draws no avatars and uses showPortrait only to show or hide the sender's name
 * line above the content.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /** Show the sender's name above the content. */
    boolean showPortrait() default true;

    /** Centre the content in the row instead of placing it by direction. */
    boolean centerInHorizontal() default false;

    /** Prefix the summary with the sender's name. */
    boolean showSummaryWithName() default true;
}

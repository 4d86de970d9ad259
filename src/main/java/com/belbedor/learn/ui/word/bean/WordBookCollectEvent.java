/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.belbedor.learn.ui.word.bean;

public class WordBookCollectEvent {
}

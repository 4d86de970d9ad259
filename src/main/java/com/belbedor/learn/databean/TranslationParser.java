/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.belbedor.learn.databean;

public class TranslationParser {
}

/*
 * Immutable option holding a slug, its display text and an icon id.
 */
package com.quavifen.oceannex.models.databases;

public record SelectionItem(String slug, String display, int icon) { }

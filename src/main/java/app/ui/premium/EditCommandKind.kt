/*
 * Classifies each toolbar tool by one of three ways of editing text.
 */
package app.ui.premium

/**
 * How a toolbar tool edits the text: INSERT wraps or inserts at the selection, BLOCK toggles a
 * prefix at the start of the line, ACTION runs a named command.
 */
enum class EditCommandKind {
    INSERT, BLOCK, ACTION
}

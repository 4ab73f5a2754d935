/*
 * Declaration order fixes each value's ordinal and its place in values().
 */
package document

/** The two documents the privacy dialog links to. */
enum class DocumentType {
    USER_AGREEMENT,
    PRIVACY_STRATEGY,
}

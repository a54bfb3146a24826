package app.phone.list

/**
 * Row kinds of the phone list; the ordinal is the adapter's view type.
 */
enum class PhoneListViewType {
    TITLE,
    PHONE,
}

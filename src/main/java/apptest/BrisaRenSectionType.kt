package apptest

/**
 * Row kinds of the AP test list, each with the view type the adapter reports for it.
 */
enum class BrisaRenSectionType(val viewType: Int) {
    Header(0),
    Description(1),
    Question(2),
}

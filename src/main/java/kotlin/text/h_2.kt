/*
 * Empty link in the class chain: both constructors ignore marker and pass 0.
 */
package kotlin.text

public open class h_2 : g_2 {
    public constructor() : super(0)

    public constructor(marker: Int) : super(0)
}

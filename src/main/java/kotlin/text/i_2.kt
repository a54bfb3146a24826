/*
 * Empty subclass of h_2: both constructors pass 0 and ignore marker.
 */
package kotlin.text

public open class i_2 : h_2 {
    public constructor() : super(0)

    public constructor(marker: Int) : super(0)
}

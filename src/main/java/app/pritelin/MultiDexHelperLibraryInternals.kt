package app.pritelin

import callback.SecondaryDexCallback
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.r4_2
import dexloader.MultiDexInstaller
import dexloader.MultiDexUtil
import factory.DexElementsFactory
import filter.DexFileFilter
import libloader.LibraryPathInstaller
import supplier.ValueSupplier
import java.io.File

/**
 * The multidex and measurement-flag kinds of MultiDexHelper, moved here unchanged: they reach only
 * the obfuscated internals of the multidex loader and of play-services-measurement, so this file
 * stays out of the build.
 */
internal class MultiDexHelperLibraryInternals(@JvmField val type: Int) : MultiDexInstaller, ValueSupplier {

    // Type 4 reads the flag value as an int; every other type returns it unchanged.
    override fun get(): Any? {
        return when (type) {
            // Only type 4 narrows the value to an Int; any other type returns the raw value from
            // J().
            4 -> (n4_2.e.get() as r4_2).i().toInt()
            else -> (n4_2.e.get() as r4_2).J()
        }
    }

    override fun addDex(loader: ClassLoader, file: File, otherFile: File, flag: Boolean): Boolean {
        return MultiDexUtil.installDexFile(loader, file, otherFile, flag, DexFileFilter(), "path", DexElementsFactory(1))
    }

    override fun addPaths(loader: ClassLoader, paths: HashSet<File>) {
        LibraryPathInstaller.install(loader, paths, SecondaryDexCallback(3))
    }

}

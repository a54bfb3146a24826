package app.notification

import com.google.android.gms.internal.measurement.K4_2
import com.google.android.gms.internal.measurement.L4_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.play.core.splitinstall.internal.zzbh
import com.google.android.play.core.splitinstall.internal.zzbl
import flags.FlagSource
import slots.Marker
import slots.checkPrecondition
import splitinstall.FieldAccessor
import splitinstall.PathElementFactory
import splitinstall.ReflectionUtils
import splitinstall.ValueProvider
import splitload.LoadLock
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.HashSet

// Moved here unchanged from MiscHelpers.kt: Play services measurement flag sources, Compose slot
// table records and Play Core split-install native library paths, reached only through those
// libraries' obfuscated internals (gms.internal.measurement.*_2, splitinstall.internal.zz*) and
// used by nothing in the app, so this file stays out of the build.

// Supplies the flag value selected by kind
class MiscHelpersLibraryInternals(val kind: Int) : ValueProvider, FlagSource {
    override fun get(): Any? {
        // Kind 2 selects one source, and every other kind falls back to the other source.
        return when (kind) {
            2 -> (n4_2.e.get() as r4_2).T()
            else -> (L4_2.e.get() as K4_2).c()
        }
    }
}

// The int array helpers below read records of five ints each

fun IntArray.hasFlagBit26(index: Int): Boolean {
    // Each record takes five slots starting at index * 5. Slot 1 packs a count in its low 26 bits,
    // with flag bits above it. 67108864 is 1 shl 26.
    return (this[index * 5 + 1] and 67108864) != 0
}

fun IntArray.getOffsetValue(index: Int): Int {
    return this[index * 5 + 4]
}

fun IntArray.getSizeValue(index: Int): Int {
    return this[index * 5 + 3]
}

fun IntArray.hasFlagBit28(index: Int): Boolean {
    return (this[index * 5 + 1] and 268435456) != 0
}

fun IntArray.hasFlagBit29(index: Int): Boolean {
    return (this[index * 5 + 1] and 536870912) != 0
}

fun IntArray.hasFlagBit30(index: Int): Boolean {
    return (this[index * 5 + 1] and 1073741824) != 0
}

fun findMarkerIndex(markers: ArrayList<*>, location: Int, size: Int): Int {
    var index = searchMarkers(markers, location, size)
    if (index < 0) {
        // A missing location is turned into its insertion point, so callers get either the match
        // or where a marker would go.
        index = -(index + 1)
    }
    return index
}

fun IntArray.getCountValue(index: Int): Int {
    // 67108863 is 2^26 - 1 and masks off the flag bits.
    return this[index * 5 + 1] and 67108863
}

fun IntArray.getSecondValue(index: Int): Int {
    return this[index * 5 + 2]
}

// Offset plus the number of flag bits set in the top bits of the second entry
fun IntArray.getAdjustedOffset(index: Int): Int {
    val base = index * 5
    val offset = this[base + 4]
    // Bits 28 to 30 are shifted down to a three-bit value. For example, bits 28 and 30 set with
    // offset 10 gives 5, which is two bits, so the result is 12.
    return countBits(this[base + 1] shr 28) + offset
}

fun setSize(index: Int, size: Int, array: IntArray) {
    checkPrecondition(size >= 0)
    array[index * 5 + 3] = size
}

fun setCount(index: Int, count: Int, array: IntArray) {
    // The count must stay below the 26-bit mask. -67108864 keeps bits 26 to 31 of the slot, so the
    // flags survive the update.
    checkPrecondition(count >= 0 && count < 67108863)
    val position = index * 5 + 1
    array[position] = count or (array[position] and -67108864)
}

// Number of set bits in a three-bit value
fun countBits(value: Int): Int {
    return when (value) {
        0 -> 0
        1, 2, 4 -> 1
        3, 5, 6 -> 2
        else -> 3
    }
}

// Binary search by location; negative locations count from the end. Returns -(insertion point + 1) when absent.
fun searchMarkers(markers: ArrayList<*>, location: Int, size: Int): Int {
    var high = markers.size - 1
    var low = 0
    while (low <= high) {
        // Using ushr keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high) ushr 1
        var markerLocation = (markers[mid] as Marker).location
        // A negative location counts from the end, so -2 with size 10 compares as 8.
        if (markerLocation < 0) {
            markerLocation += size
        }
        val comparison = markerLocation.compareTo(location)
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    return -(low + 1)
}

fun finalizeFieldAt(offset: Long, target: Any?) {
    (a4_2.o(offset, target) as j3_2).b()
}

// Adds the parent directories of the given files to the class loader's native library paths
fun installNativeLibraries(loader: ClassLoader, files: HashSet<File>, factory: PathElementFactory) {
    // An empty set returns before any reflection is attempted.
    if (files.isEmpty()) {
        return
    }
    val directories = HashSet<Any?>()
    val iterator = files.iterator()
    while (iterator.hasNext()) {
        directories.add(iterator.next().parentFile)
    }
    val field = ReflectionUtils.findField(loader, "pathList")
    val pathList = try {
        Any::class.java.cast(field.get(loader))
    } catch (e: Exception) {
        val name = field.name
        val loaderType = loader.javaClass.name
        val valueType = Any::class.java.name
        throw zzbl("Failed to get value of field $name of type $loaderType on object of type $valueType", e)
    }
    val directoriesField = ReflectionUtils.findField(pathList, "nativeLibraryDirectories")
    val accessor = FieldAccessor(directoriesField, List::class.java, pathList)
    // The lock makes the read, merge and write of the directory list one step relative to other
    // holders of LoadLock.
    synchronized(LoadLock::class.java) {
        val current = accessor.get() as Collection<*>
        val list = ArrayList<Any?>(current)
        // Directories already present are removed before appending, which avoids duplicates. The
        // reduced set is also what receives new path elements below.
        directories.removeAll(list)
        list.addAll(directories)
        accessor.set(list)
    }
    val errors = ArrayList<IOException>()
    val elements = factory.makePathElements(pathList, ArrayList<Any?>(directories), errors)
    if (!errors.isEmpty()) {
        val error = zzbh("Error in makePathElements")
        val size = errors.size
        // Every collected IOException is attached as suppressed. The error is thrown only after
        // all of them are attached.
        for (i in 0 until size) {
            val suppressed = arrayOf<Any?>(errors[i])
            try {
                val types = arrayOf<Class<*>>(Throwable::class.java)
                Throwable::class.java.getDeclaredMethod("addSuppressed", *types).invoke(error, *suppressed)
            } catch (e: Exception) {
                // a failure to attach a suppressed error is ignored
            }
        }
        throw error
    }
    synchronized(LoadLock::class.java) {
        ReflectionUtils.arrayField("nativeLibraryPathElements", Any::class.java, pathList)
            .appendAll(Arrays.asList(*elements))
    }
}

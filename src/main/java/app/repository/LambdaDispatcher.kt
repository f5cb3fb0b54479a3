/*
 * Packs many unrelated zero-argument bodies into one Function0 class: each instance holds an
 * integer kind and a target object, and invoke switches on kind, casts target to the type that
 * branch expects and returns that branch's result. The branches build HTTP clients, coroutine
 * contexts, serialization descriptors, an SQLite open helper, encrypted preferences and a decoded,
 * orientation-corrected bitmap; one reads zip archives found on the classpath; others call a
 * view-model method and return Unit. Some branches work on static state under a lock: DataStore's
 * active file set, the cached instance and the key lock. A target whose type does not match its
 * kind fails at the first cast.
 */
package app.repository

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import androidx.compose.runtime.State
import androidx.datastore.preferences.protobuf.e1_2
import androidx.lifecycle.ViewModel as SavedStateHandlesVM
import androidx.lifecycle.b1_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.p0_2
import bitmaps.BitmapConfigs
import builderlambdas.DescriptorElementsLambda
import bytestream.ByteStreams
import bytestream.SourceInputStream
import okio.Path
import bytestream.ZipStorageFileSystem
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.dashboard.DashboardViewModel
import com.elnodor.presentation.reader.ReaderModeViewModel
import com.elnodor.presentation.tags.TagsViewModel
import com.elnodor.presentation.todo.TodoViewModel
import connection.ConnectionRecord
import contexts.Contexts
import kotlinx.coroutines.CoroutineName
import coroutinesimpl.ExceptionHandlerKey
import coroutinesimpl.ParentJob
import kotlinx.coroutines.CoroutineDispatcher
import datastoreimpl.FileDataStore
import descriptors.ContextualDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import descriptors.DescriptorImpl
import descriptors.ObjectStructureKind
import descriptors.OpenPolymorphicKind
import exif.ExifReader
import flows.FlowElement
import helpers.Builders
import imagedecode.BitmapDecoder
import imagedecode.DecodeOutcome
import imagedecode.DecodePaint
import imagedecode.ExceptionCapturingSource
import imagedecode.ExifInfo
import imagedecode.ExifStream
import imagedecode.ExifSupport
import imagedecode.ResourceSourceMetadata
import imageloader.ImageLoaderImpl
import imagerequest.RequestConfig
import imagesize.TargetSize
import imageutil.SizeMath
import items.ListItem
import ktorcontext.ContextHandler
import lazystate.CachedInstance
import lazystate.CachedInstanceFactory
import lazystate.LazyValueHolder
import okhttp3.OkHttpClient
import okhttpengine.HttpEngine
import pathutil.PathHelpers
import kotlinx.serialization.PolymorphicSerializer
import app.settings.HiddenTagsStore as TagVisibilityPreferences
import app.settings.SecretPrefsStore as TokenManager
import providerlambdas.ProviderLambda
import providers.ProviderSource
import scheduling.IoDispatcherImpl
import androidx.security.crypto.EncryptedSharedPreferences
import securityprefs.KeyLock
import serialhelpers.ElementsHolder
import serialhelpers.ElementsLambda
import serialinternal.DescriptorHashing
import serialinternal.ObjectSerializerImpl
import slots.Slot
import sqliteimpl.DatabaseRef
import sqliteimpl.LazyOpenHelper
import sqliteimpl.OpenHelper
import valuesource.ValueProviderImpl
import zipstorage.CentralDirectoryEnd
import zipstorage.ClasspathStorage
import zipstorage.ZipEntryInfo
import zipstorage.ZipReading
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Collections
import java.util.Enumeration
import java.util.concurrent.TimeUnit
import javax.crypto.KeyGenerator
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

// Runs the body selected by [kind] against [target].
class LambdaDispatcher : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own branch, and every other
     * value falls into the final branch, which reads TLS peer certificates.
     */
    @JvmField
    val kind: Int

    /**
     * The object the chosen branch casts and works on. Its expected type depends on kind, and for
     * kind 22 it is itself the result.
     */
    @JvmField
    val target: Any?

    constructor(function: Function0<*>) : super(0) {
        // Wrapping a plain function always uses kind 21, whose branch just calls it, so this
        // instance behaves as a pass-through Function0.
        this.kind = 21
        this.target = function
    }

    /**
     * The caller must pair the target with the kind whose branch expects that target's type,
     * because nothing checks the pairing until invoke casts it.
     */
    constructor(target: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.target = target
    }

    /**
     * Each call runs the selected branch again, so side effects such as file registration or
     * preference resets repeat unless the branch itself checks for earlier work.
     */
    override operator fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // newBuilder starts from the repository's client, so the derived client shares its
                // connection pool and dispatcher. Clearing interceptors() drops only the inherited
                // application interceptors and leaves network interceptors in place.
                val builder = (this.target as PostRepositoryImpl).okHttpClient.newBuilder()
                builder.interceptors().clear()
                // Connect and read timeouts are both 15 seconds. Redirects are followed, including
                // ones that switch between HTTP and HTTPS, and failed connections are retried.
                builder.connectTimeout(15, TimeUnit.SECONDS)
                builder.readTimeout(15, TimeUnit.SECONDS)
                builder.followRedirects(true)
                builder.followSslRedirects(true)
                builder.retryOnConnectionFailure(true)
                return builder.build()
            }

            1 -> {
                val owner = this.target as ViewModelStoreOwner
                val factory = p0_2()
                val viewModel = b1_2(owner, factory).b(
                    SavedStateHandlesVM::class.java,
                    "androidx.lifecycle.internal.SavedStateHandlesVM"
                )
                return viewModel as SavedStateHandlesVM
            }

            // Returns the loader's request configuration held by requestConfigLazy. The cast fails
            // if that value is not a RequestConfig.
            2 -> return (this.target as ImageLoaderImpl).requestConfigLazy.value as RequestConfig
            3 -> {
                // Describes a polymorphic serializer with a fixed serial name, an open polymorphic
                // kind and no type parameters. Its element list comes from
                // DescriptorElementsLambda over this serializer with kind 2, and the result is
                // wrapped together with the serializer's baseClass.
                val kind = OpenPolymorphicKind.INSTANCE
                val typeParameters = emptyArray<SerialDescriptor>()
                val serializer = this.target as PolymorphicSerializer<*>
                val descriptor = Builders.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    kind,
                    typeParameters,
                    DescriptorElementsLambda(serializer, 2)
                )
                val baseClass = serializer.baseClass
                return ContextualDescriptor(descriptor, baseClass)
            }

            4 -> {
                // Only the first element is used. An empty list throws IndexOutOfBoundsException,
                // and an element that is not a ListItem fails the cast.
                val items = this.target as java.util.ArrayList<*>
                return (items[0] as ListItem).resolve()
            }

            5 -> {
                var result: Any = kotlin.Unit
                // The result variable is never reassigned, so this branch always returns Unit, and
                // its only effect is the stats refresh.
                val viewModel = this.target
                (viewModel as DashboardViewModel).refreshStats()
                return result as kotlin.Unit
            }

            6 -> {
                var result = kotlin.Unit
                val link = this.target
                (link as ShaarliLink).id
                return result as kotlin.Unit
            }

            7 -> {
                var result = kotlin.Unit
                val viewModel = this.target
                (viewModel as ReaderModeViewModel).loadArticle()
                return result as kotlin.Unit
            }

            8 -> {
                // Resets tag visibility to defaults. Each preset gets its default hidden flag
                // under a key built from its tag, so a preset tagged news is written as
                // preset_hidden_news, and the custom hidden set becomes empty.
                val preferences = this.target as TagVisibilityPreferences
                val editor = preferences.prefs.edit()
                for (preset in TagVisibilityPreferences.PRESET_TAGS) {
                    editor.putBoolean("preset_hidden_" + preset.tag, preset.defaultHidden)
                }
                val emptyTags = emptySet<String>()
                editor.putStringSet("custom_hidden_tags", emptyTags)
                // apply() writes to disk in the background. The two state holders below are then
                // set to the same defaults, so their readers see the reset at once.
                editor.apply()
                val presetStates = preferences._presetHiddenState
                val defaultStates = preferences.defaultPresetStates()
                presetStates.value = defaultStates
                val customHiddenTags = preferences._customHiddenTags
                customHiddenTags.value = emptyTags
                var result = kotlin.Unit
                return result as kotlin.Unit
            }

            9 -> {
                var result = kotlin.Unit
                val viewModel = this.target
                (viewModel as TagsViewModel).onSearchQueryChanged("")
                return result as kotlin.Unit
            }

            10 -> {
                var result = kotlin.Unit
                val viewModel = this.target
                (viewModel as TodoViewModel).selectGroup(null)
                return result as kotlin.Unit
            }

            11 -> {
                // Decodes the source into a drawable in three passes over one buffered stream. The
                // first is a bounds-only decode that learns size and MIME type. The second is an
                // optional EXIF read for orientation. The third is the real decode, with sampling,
                // density scaling and config chosen from those results, followed by a redraw when
                // the image must be flipped or rotated.
                val decoder = this.target as BitmapDecoder
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.options
                val source = decoder.source
                // Wrapping the opened source lets each pass check capturingSource.exception
                // afterwards and rethrow it, because BitmapFactory reports a failed read only as a
                // null or partial result.
                val capturingSource = ExceptionCapturingSource(source.openSource())
                val bufferedSource = ByteStreams.buffer(capturingSource)
                // With inJustDecodeBounds set, decodeStream fills outWidth, outHeight and
                // outMimeType without allocating pixels. Reading through peek() leaves
                // bufferedSource at its start for the later passes.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)
                val boundsException = capturingSource.exception as Exception?
                if (boundsException != null) throw boundsException
                // Cleared before the full decode, because while it is set decodeStream returns no
                // bitmap.
                options.inJustDecodeBounds = false
                val imageMimeType = options.outMimeType
                // With exifPolicy ordinal 0, orientation is never read. With ordinal 1 it is read
                // only for MIME types listed in ExifSupport.MIME_TYPES, and an unknown type counts
                // as unsupported. With ordinal 2 it is always read, and any other ordinal throws.
                val ordinal = decoder.exifPolicy.ordinal
                val orientation: ExifInfo
                if (ordinal == 0 || (ordinal == 1 && (imageMimeType == null || !ExifSupport.MIME_TYPES.contains(imageMimeType)))) {
                    orientation = ExifInfo.NONE
                } else {
                    if (ordinal != 1 && ordinal != 2) throw e1_2(0)
                    // The EXIF reader also reads from a peek, so the stream position for the full
                    // decode stays unchanged.
                    val exifReader = ExifReader(ExifStream(SourceInputStream(bufferedSource.peek(), 1)))
                    // Orientation uses the EXIF values 1 to 8. A missing tag or an unparsable
                    // number counts as 1, the unchanged orientation.
                    val flipEntry = exifReader.attribute("Orientation")
                    val flipValue = if (flipEntry != null) {
                        try {
                            flipEntry.intValue(exifReader.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Values 2, 4, 5 and 7 are the mirrored orientations, so they set flipped.
                    val flipped = flipValue == 2 || flipValue == 7 || flipValue == 4 || flipValue == 5
                    val rotationEntry = exifReader.attribute("Orientation")
                    val rotationValue = if (rotationEntry != null) {
                        try {
                            rotationEntry.intValue(exifReader.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Degrees come from the same tag: 3 and 4 give 180, 5 and 8 give 270, and 6
                    // and 7 give 90. For example, 6 yields not flipped at 90 degrees, and 7 yields
                    // flipped at 90 degrees.
                    val degrees = when (rotationValue) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    orientation = ExifInfo(flipped, degrees)
                }
                val rotation = orientation.rotation
                val isFlipped = orientation.isFlipped
                val orientationException = capturingSource.exception as Exception?
                if (orientationException != null) throw orientationException
                // The decoded bitmap is requested immutable. The flip and rotation path below
                // draws into a new bitmap instead of changing this one.
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 26) {
                    decodeOptions.colorSpace?.let {
                        androidx.compose.ui.platform.coreshims.a_2.u(options, it)
                    }
                }
                val context = decodeOptions.context
                val dstSize = decodeOptions.size
                options.inPremultiplied = decodeOptions.premultipliedAlpha
                var config = decodeOptions.config
                // A flip or rotation means the result is redrawn through Canvas into a bitmap
                // created with the decoded config, and a hardware config cannot serve that. So a
                // null or hardware config becomes ARGB_8888.
                if ((isFlipped || rotation > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha channel, so when allowed, an ARGB_8888 request is narrowed
                // to RGB_565, which halves memory per pixel.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // On API 26 and later, an image whose bounds pass reported RGBA_F16 keeps that
                // config unless a hardware bitmap was asked for. Otherwise the config chosen above
                // is used.
                options.inPreferredConfig =
                    if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }
                val metadata = source.metadata()
                // A resource decoded at original size scales like normal resource loading:
                // BitmapFactory scales from the resource's density to the display density, with no
                // subsampling.
                if (metadata is ResourceSourceMetadata && dstSize == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // A size the bounds pass could not determine leaves the decode unsampled and
                    // unscaled.
                    if (outWidth <= 0 || outHeight <= 0) {
                        options.inSampleSize = 1
                        options.inScaled = false
                    } else {
                        // For 90 and 270 degree rotations, width and height are swapped, so the
                        // target is compared against the image as it will be displayed.
                        val isRotated = rotation == 90 || rotation == 270
                        val srcWidth = if (isRotated) outHeight else outWidth
                        val srcHeight = if (isRotated) outWidth else outHeight
                        val scale = decodeOptions.scale
                        // A TargetSize.ORIGINAL target keeps the source dimensions. Both ratios
                        // are then 1, which gives sample size 1 and a multiplier of exactly 1, so
                        // no scaling happens.
                        val dstWidth =
                            if (dstSize == TargetSize.ORIGINAL) srcWidth
                            else SizeMath.toPixels(dstSize.width, scale)
                        val dstHeight =
                            if (dstSize == TargetSize.ORIGINAL) srcHeight
                            else SizeMath.toPixels(dstSize.height, scale)
                        // Sample sizes are powers of two, taken from highestOneBit of the integer
                        // ratio. A source smaller than the target gives 0, which is raised to 1
                        // below.
                        val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                        // Scale ordinal 0 takes the smaller sample size and later the larger
                        // multiplier, so both sides reach at least the target. Ordinal 1 takes the
                        // larger sample size and the smaller multiplier, so both sides fit inside
                        // it. For example, a 4000x3000 source and a 1000x1000 target give sample
                        // sizes 4 and 2.
                        var sampleSize = when (scale.ordinal) {
                            0 -> minOf(widthInSampleSize, heightInSampleSize)
                            1 -> maxOf(widthInSampleSize, heightInSampleSize)
                            else -> throw e1_2(0)
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val multiplier = sampleSize.toDouble()
                        // Continuing the example, ordinal 0 uses sample size 2 and multipliers 0.5
                        // and 2/3. It keeps 2/3 and ends at about 1333x1000. Ordinal 1 uses sample
                        // size 4 and multipliers 1.0 and about 1.333. It keeps 1.0 and ends at
                        // 1000x750 with no scaling.
                        val widthMultiplier = dstWidth / (srcWidth / multiplier)
                        val heightMultiplier = dstHeight / (srcHeight / multiplier)
                        var scaleMultiplier = when (scale.ordinal) {
                            0 -> maxOf(widthMultiplier, heightMultiplier)
                            1 -> minOf(widthMultiplier, heightMultiplier)
                            else -> throw e1_2(0)
                        }
                        // With capUpscaling set, a small source is never enlarged beyond its
                        // sampled size.
                        if (decodeOptions.capUpscaling && scaleMultiplier > 1.0) {
                            scaleMultiplier = 1.0
                        }
                        val isExact = scaleMultiplier == 1.0
                        // BitmapFactory scales by inTargetDensity over inDensity, so one side is
                        // pinned at Int.MAX_VALUE and the other is multiplied, which keeps the
                        // ratio as precise as an Int allows. For a multiplier of 2/3, inDensity is
                        // Int.MAX_VALUE and inTargetDensity is about 1431655765.
                        options.inScaled = !isExact
                        if (!isExact) {
                            if (scaleMultiplier > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / scaleMultiplier).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * scaleMultiplier).roundToInt()
                            }
                        }
                    }
                }
                // The final decode consumes bufferedSource and then closes it through use, so
                // nothing reads from it afterwards.
                val decodeBuffer = bufferedSource.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                }
                val decodeException = capturingSource.exception as Exception?
                if (decodeException != null) throw decodeException
                // BitmapFactory signals undecodable data by returning null. That becomes this
                // exception when the capturing source recorded no read error.
                if (decodeBuffer == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Setting the bitmap density to the display density means BitmapDrawable, built
                // with the same resources, applies no further density scaling.
                decodeBuffer.density = context.resources.displayMetrics.densityDpi
                val bitmap = if (isFlipped || rotation > 0) {
                    // The matrix mirrors horizontally around the centre, then rotates around the
                    // centre. Mapping the source rectangle shows where the result lands, so it can
                    // be shifted back to the origin. For example, a 400x300 bitmap rotated 90
                    // degrees maps to left 50 and top -50, so it is shifted by (-50, 50) into a
                    // 300x400 bitmap.
                    val matrix = Matrix()
                    val px = decodeBuffer.width / 2f
                    val py = decodeBuffer.height / 2f
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, px, py)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), px, py)
                    }
                    val mappedRect =
                        RectF(0f, 0f, decodeBuffer.width.toFloat(), decodeBuffer.height.toFloat())
                    matrix.mapRect(mappedRect)
                    if (mappedRect.left != 0f || mappedRect.top != 0f) {
                        matrix.postTranslate(-mappedRect.left, -mappedRect.top)
                    }
                    // Quarter turns swap width and height for the output bitmap. A null source
                    // config falls back to ARGB_8888.
                    val outBitmap = if (rotation == 90 || rotation == 270) {
                        Bitmap.createBitmap(
                            decodeBuffer.height,
                            decodeBuffer.width,
                            decodeBuffer.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            decodeBuffer.width,
                            decodeBuffer.height,
                            decodeBuffer.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    val canvas = Canvas(outBitmap)
                    canvas.drawBitmap(decodeBuffer, matrix, DecodePaint.PAINT)
                    // The intermediate bitmap is recycled once drawn, so only the corrected copy
                    // stays in memory.
                    decodeBuffer.recycle()
                    outBitmap
                } else {
                    decodeBuffer
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // True whenever the sample size exceeded 1 or density scaling was switched on,
                // including the resource density path.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return DecodeOutcome(drawable, isSampled)
            }

            12 -> {
                // Combines a ParentJob created with null, a ContextHandler built from
                // ExceptionHandlerKey, the engine's dispatcher from dispatcherLazy and a fixed
                // coroutine name. Each plus replaces any element with the same key, so later
                // additions win.
                val parentContext = ParentJob(null)
                val handlerKey = ExceptionHandlerKey.INSTANCE
                val handler = ContextHandler(handlerKey)
                val coroutineContext = Contexts.combine(parentContext, handler)
                val plusAssignResult = coroutineContext.plus(
                    (this.target as HttpEngine).dispatcherLazy.value as CoroutineDispatcher
                )
                val finalContext = plusAssignResult.plus(
                    CoroutineName("ktor-okhttp-context")
                )
                return finalContext
            }

            13 -> {
                val store = this.target as FileDataStore
                // produceFile is invoked on every run of this branch to resolve the store's file.
                // Registration is by absolute path, so two relative paths naming the same file
                // still collide.
                val file = (store.produceFile as Function0<*>).invoke() as File
                val absolutePath = file.absolutePath
                // The check and the add happen under one lock, so two stores registering the same
                // path at once cannot both pass. The second one gets IllegalStateException.
                synchronized(FileDataStore.ACTIVE_FILES_LOCK) {
                    val activeFiles = FileDataStore.ACTIVE_FILES
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: " +
                                    file +
                                    ". You should either maintain your DataStore as a singleton" +
                                    " or confirm that there is no two DataStore's active on the same file (by confirming that " +
                                    "the scope is cancelled).")
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }

            14 -> {
                (this.target as HttpEngine).config
                val dispatcher = IoDispatcherImpl.INSTANCE
                // Returns a view of the IO dispatcher that runs at most 4 blocks concurrently,
                // while still using the IO pool's threads.
                return dispatcher.limitedParallelism(4)
            }

            15 -> {
                return (this.target as ValueProviderImpl).provide()
            }

            16 -> {
                val descriptor = this.target as DescriptorImpl
                return DescriptorHashing.hashCodeOf(descriptor, descriptor.typeParameters)
            }

            17 -> {
                // Lists classpath roots as pairs of a file system and a root path. Directories
                // reached through file URLs come first, then one zip file system for each local
                // archive that holds a META-INF/MANIFEST.MF.
                val storage = this.target as ClasspathStorage
                val classLoader = storage.classLoader
                val fileSystem = storage.fileSystem
                // Asking for the empty resource name yields the loader's root locations. Only URLs
                // with the file protocol become roots, and all others are dropped.
                val resources: Enumeration<URL> = classLoader.getResources("")
                val resourceUrls = Collections.list(resources)
                val fileRoots = ArrayList<Pair<Any, Path>>()
                for (url in resourceUrls) {
                    val root = if (url.protocol == "file") {
                        Pair<Any, Path>(fileSystem, PathHelpers.toStoragePath(File(url.toURI())))
                    } else {
                        null
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }
                val manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val zipRoots = ArrayList<Pair<Any, Path>>()
                for (url in manifestUrls) {
                    val urlString = url.toString()
                    var root: Pair<Any, Path>? = null
                    if (urlString.startsWith("jar:file:")) {
                        // Only jar:file URLs are considered, and a URL without the ! separator is
                        // skipped. substring(4, ...) strips the jar prefix, so
                        // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF yields file:/libs/a.jar.
                        val separatorIndex = urlString.lastIndexOf("!")
                        if (separatorIndex != -1) {
                            // Turns `jar:file:path!/META-INF/MANIFEST.MF` into the path of the archive.
                            val zipPath = PathHelpers.toStoragePath(File(URI.create(urlString.substring(4, separatorIndex))))
                            // The handle is closed by use after the central directory has been
                            // read and indexed.
                            val fileHandle = fileSystem.openReadOnly(zipPath)
                            root = fileHandle.use { handle ->
                                // Scan backwards for the end of central directory record.
                                var scanOffset = handle.size() - 22
                                // The end record is at least 22 bytes long, so scanning starts 22
                                // bytes before the end, and a shorter file cannot be a zip.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The archive comment is at most 65535 bytes, so the backwards
                                // scan goes no further than 65536 bytes before the first
                                // candidate, or to the file start.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var record: CentralDirectoryEnd? = null
                                var commentLength = 0
                                // Each candidate offset opens a fresh source and tests for the
                                // record signature. A match parses the record and stops the scan;
                                // otherwise the offset moves back one byte.
                                do {
                                    val eocdSource = ByteStreams.buffer(handle.sourceAt(scanOffset))
                                    try {
                                        if (eocdSource.readInt() == 101010256) {
                                            val diskNumber = eocdSource.readShort().toInt() and 0xffff
                                            val diskWithCentralDir = eocdSource.readShort().toInt() and 0xffff
                                            val entryCount = (eocdSource.readShort().toInt() and 0xffff).toLong()
                                            // Multi-disk archives are rejected: both disk numbers
                                            // must be 0, and the entry count on this disk must
                                            // equal the total.
                                            if (entryCount != (eocdSource.readShort().toInt() and 0xffff).toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the central directory size, which is not
                                            // needed because entries are read by count.
                                            eocdSource.skip(4L)
                                            // The offset and the comment length are unsigned in
                                            // the format, hence the masks into wider types.
                                            val centralDirectoryOffset = eocdSource.readInt().toLong() and 0xffffffffL
                                            commentLength = eocdSource.readShort().toInt() and 0xffff
                                            record = CentralDirectoryEnd(entryCount, centralDirectoryOffset, commentLength)
                                            eocdSource.readText(commentLength)
                                        }
                                    } finally {
                                        eocdSource.close()
                                    }
                                    if (record != null) {
                                        break
                                    }
                                    scanOffset -= 1L
                                } while (scanOffset >= stopOffset)
                                var eocd = record
                                    ?: throw IOException("not a zip: end of central directory signature not found")
                                // A zip64 locator may precede the record.
                                val locatorOffset = scanOffset - 20
                                // The zip64 locator is 20 bytes and sits just before the end
                                // record. When its signature matches, the 64-bit entry count and
                                // offset replace the 16- and 32-bit ones.
                                if (locatorOffset > 0L) {
                                    ByteStreams.buffer(handle.sourceAt(locatorOffset)).use { locatorSource ->
                                        if (locatorSource.readInt() == 117853008) {
                                            val diskWithZip64End = locatorSource.readInt()
                                            val zip64EndOffset = locatorSource.readLong()
                                            // The locator must name disk 0 for the zip64 record
                                            // and a total of exactly one disk.
                                            if (locatorSource.readInt() != 1 || diskWithZip64End != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            ByteStreams.buffer(handle.sourceAt(zip64EndOffset)).use { zip64Source ->
                                                val signature = zip64Source.readInt()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipReading.hex(101075792) +
                                                                " but was " + ZipReading.hex(signature)
                                                    )
                                                }
                                                // Skips the record size and the two version fields
                                                // to reach the disk numbers.
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.readInt()
                                                val diskWithCentralDir = zip64Source.readInt()
                                                val entryCount = zip64Source.readLong()
                                                if (entryCount != zip64Source.readLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the central directory size before the 64-bit
                                                // offset. The comment length from the classic record
                                                // is kept.
                                                zip64Source.skip(8L)
                                                val centralDirectoryOffset = zip64Source.readLong()
                                                eocd = CentralDirectoryEnd(entryCount, centralDirectoryOffset, commentLength)
                                            }
                                        }
                                    }
                                }
                                val centralDirectoryOffset = eocd.centralDirectoryOffset
                                val entries = ArrayList<ZipEntryInfo>()
                                // Exactly entryCount entries are read back to back from the
                                // central directory. Each must point to a local header before the
                                // directory, and only paths that PathHelpers.isKept accepts enter
                                // the index.
                                ByteStreams.buffer(handle.sourceAt(centralDirectoryOffset)).use { entrySource ->
                                    val entryCount = eocd.entryCount
                                    var entryIndex = 0L
                                    while (entryIndex < entryCount) {
                                        val entry = ZipReading.readEntry(entrySource)
                                        if (entry.offset >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (PathHelpers.isKept(entry.path)) {
                                            entries.add(entry)
                                        }
                                        entryIndex += 1L
                                    }
                                }
                                // The kept entries are indexed and served through a
                                // ZipStorageFileSystem over the archive path, exposed at
                                // ClasspathStorage.ROOT.
                                val entryIndex = ZipReading.buildIndex(entries)
                                val zipFileSystem = ZipStorageFileSystem(zipPath, fileSystem, entryIndex)
                                Pair<Any, Path>(zipFileSystem, ClasspathStorage.ROOT)
                            }
                        }
                    }
                    if (root != null) {
                        zipRoots.add(root)
                    }
                }
                // Directory roots come before archive roots in the returned list.
                return fileRoots.plus(zipRoots)
            }

            18 -> {
                val lazyHelper = this.target as LazyOpenHelper
                val context = lazyHelper.context
                val name = lazyHelper.name
                val helper: SQLiteOpenHelper
                // With a name and useNoBackupDirectory set, the database lives under
                // noBackupFilesDir, which Android excludes from automatic backup. Otherwise the
                // name goes through as given, and a null name is also passed through unchanged.
                if (name != null && lazyHelper.useNoBackupDirectory) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    helper = OpenHelper(context, absolutePath, DatabaseRef(), lazyHelper.callback, lazyHelper.allowDataLoss)
                } else {
                    helper = OpenHelper(context, lazyHelper.name, DatabaseRef(), lazyHelper.callback, lazyHelper.allowDataLoss)
                }
                // Write-ahead logging is set on the new helper right after construction, before
                // any database has been opened through it.
                helper.setWriteAheadLoggingEnabled(lazyHelper.writeAheadLoggingEnabled)
                return helper
            }

            19 -> return (this.target as ElementsHolder).elements
            20 -> {
                // Describes the serializer as an object kind named kotlin.Unit with no type
                // parameters. Its elements are supplied by ElementsLambda over the serializer with
                // kind 1.
                val kind = ObjectStructureKind.INSTANCE
                val typeParameters = emptyArray<SerialDescriptor>()
                val serializer = this.target as ObjectSerializerImpl
                return Builders.buildDescriptor(
                    "kotlin.Unit",
                    kind,
                    typeParameters,
                    ElementsLambda(serializer, 1)
                )
            }

            // Kind 21, set by the single-function constructor, forwards to the wrapped function
            // and returns whatever it returns.
            21 -> return (this.target as Function0<*>).invoke()
            // Returns the target itself, making the instance a constant supplier.
            22 -> return this.target
            // Only the side effect of reading lazyValue.value matters here. The value itself is
            // discarded and Unit is returned.
            23 -> {
                (this.target as LazyValueHolder).lazyValue.value
                return kotlin.Unit
            }

            24 -> {
                // The cache is a single static slot guarded by the companion. The first call
                // builds it from this instance's source, and later calls return that object while
                // it stays set, whatever the source of the instance invoking them.
                val instance = this.target as CachedInstance
                val companion = CachedInstance.COMPANION
                return synchronized(companion) {
                    var cached = CachedInstance.cached
                    if (cached == null) {
                        cached = CachedInstanceFactory.create(companion, instance.source)
                        CachedInstance.cached = cached
                    }
                    cached
                }
            }

            25 -> {
                (this.target as TokenManager).context.applicationContext
                // Describes the master key: the fixed alias below, encrypt and decrypt purposes,
                // GCM blocks, no padding and 256 bits. The checks that follow reject any spec that
                // differs from that.
                val keySpec = KeyGenParameterSpec.Builder(
                    "_androidx_security_master_key_",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256).build()
                if (keySpec == null) {
                    throw NullPointerException("KeyGenParameterSpec was null after build() check")
                }
                if (keySpec.keySize != 256) {
                    throw IllegalArgumentException(
                        "invalid key size, want ${256} bits got ${keySpec.keySize} bits"
                    )
                }
                if (!Arrays.equals(keySpec.blockModes, arrayOf(KeyProperties.BLOCK_MODE_GCM))) {
                    throw IllegalArgumentException("invalid block mode, want GCM got ${Arrays.toString(keySpec.blockModes)}")
                }
                if (keySpec.purposes != KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT) {
                    throw IllegalArgumentException(
                        "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${keySpec.purposes}"
                    )
                }
                if (!Arrays.equals(keySpec.encryptionPaddings, arrayOf(KeyProperties.ENCRYPTION_PADDING_NONE))) {
                    throw IllegalArgumentException(
                        "invalid padding mode, want NoPadding got ${Arrays.toString(keySpec.encryptionPaddings)}"
                    )
                }
                // A spec that requires user authentication must also allow a validity window of at
                // least one second, because per-operation authentication is refused.
                if (keySpec.isUserAuthenticationRequired && keySpec.userAuthenticationValidityDurationSeconds < 1) {
                    throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
                }
                // The alias check and key generation share KeyLock.LOCK, so concurrent callers
                // generate the key only once, and an existing key under the alias is reused.
                val keyLock = KeyLock.LOCK
                synchronized(keyLock) {
                    val keyStoreType = "AndroidKeyStore"
                    val keystore = KeyStore.getInstance(keyStoreType)
                    // AndroidKeyStore is loaded with a null parameter, so no file or password is
                    // involved.
                    keystore.load(null as KeyStore.LoadStoreParameter?)
                    val keystoreAlias = keySpec.keystoreAlias
                    if (!keystore.containsAlias(keystoreAlias)) {
                        try {
                            val kgen =
                                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreType)
                            kgen.init(keySpec)
                            kgen.generateKey()
                        } catch (e: ProviderException) {
                            throw GeneralSecurityException(e.message, e)
                        }
                    }
                }
                val masterKeyAlias = keySpec.keystoreAlias
                val encryptionScheme = androidx.navigation.v(masterKeyAlias, keySpec)
                try {
                    val encryptedPrefs = TokenManager.createEncryptedPrefs(this.target as TokenManager, encryptionScheme)
                    return encryptedPrefs as EncryptedSharedPreferences
                } catch (e: Exception) {
                    Log.e("TokenManager", "Error creating EncryptedSharedPreferences, wiping data", e)
                    val context = (this.target as TokenManager).context
                    val prefsName = "secret_prefs"
                    context.getSharedPreferences(prefsName, 0).edit().clear().apply()
                    return TokenManager.createEncryptedPrefs(this.target as TokenManager, encryptionScheme) as EncryptedSharedPreferences
                }
            }

            26 -> {
                // Returns a new ProviderLambda of kind 2 over the source, not a value computed
                // from it.
                val providerSource = this.target as ProviderSource
                return ProviderLambda(providerSource, 2)
            }

            27 -> {
                // Keeps only the back stack entries whose destination uses the navigator named
                // composable. They go into a new list in their original order, and a state value
                // that is not a list fails the cast.
                val backStack = (this.target as State<*>).value as List<*>
                val composableEntries = ArrayList<Any?>()
                for (entry in backStack) {
                    if ((entry as androidx.navigation.NavBackStackEntry).destination.navigatorName == "composable") {
                        composableEntries.add(entry)
                    }
                }
                return composableEntries
            }

            28 -> {
                // Allocates one slot per flow element, and every slot starts as null.
                return arrayOfNulls<Slot>((this.target as Array<FlowElement>).size)
            }
            else -> {
                // Every kind not handled above lands here. The handshake must be present or !!
                // throws NullPointerException, and each peer certificate is cast to
                // X509Certificate, so any other certificate type fails the cast.
                val handshake = (this.target as ConnectionRecord).handshake!!
                val certificates = handshake.peerCertificates
                return certificates.map { certificate ->
                    certificate as X509Certificate
                }
            }
        }
    }
}

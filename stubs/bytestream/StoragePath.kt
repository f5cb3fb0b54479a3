// Stand-in for the name StoragePath, under which app/repository/LambdaDispatcher.kt names okio's Path.
package bytestream

typealias StoragePath = okio.Path

// Stand-in for the Fetch2 download manager (see Fetch.kt): a download request, the download it
// becomes, and the settings and errors the app names.
package com.tonyodev.fetch2

/** Downloads url to the file path file. Priority and network type are kept as set; the
 * stand-in runs requests in the order they are queued, on any network. The id is the same for
 * the same url and file, as Fetch2's. */
class Request(val url: String, val file: String) {
    val id = url.hashCode() * 31 + file.hashCode()
    var priority = Priority.NORMAL
    var networkType = NetworkType.ALL
}

enum class Priority { NORMAL, HIGH }

enum class NetworkType { ALL }

/** Why a download failed: the server answered with an error status, or the transfer failed. */
enum class Error { REQUEST_NOT_SUCCESSFUL, UNKNOWN_IO_ERROR }

class Download internal constructor(internal val request: Request) {
    /** The id of the request it was made from. */
    val id get() = request.id
}

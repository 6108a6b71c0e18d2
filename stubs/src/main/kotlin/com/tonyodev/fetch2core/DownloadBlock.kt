// Stand-in for the Fetch2 download manager (see com/tonyodev/fetch2/Fetch.kt): one part of a
// download. The stand-in downloads each file whole, as one block.
package com.tonyodev.fetch2core

class DownloadBlock internal constructor()

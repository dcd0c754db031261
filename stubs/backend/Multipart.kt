// Replacement backend (part): reads a multipart/form-data body into its named parts, for the
// profile update and profile image calls.
package backend

/**
 * One part of a multipart body: its form name, the file name when it carries one, and its bytes.
 */
class Part(val name: String, val fileName: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

object Multipart {

    /**
     * Splits [body] at the boundary named in [contentType]; an absent boundary gives no parts.
     */
    fun parse(contentType: String?, body: ByteArray): List<Part> {
        val boundary = contentType?.split(";")
            ?.map { it.trim() }
            ?.firstOrNull { it.startsWith("boundary=") }
            ?.removePrefix("boundary=")?.trim('"')
            ?: return emptyList()
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val parts = ArrayList<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            var from = start + delimiter.size
            // "--" right after the delimiter closes the body
            if (from + 1 < body.size && body[from] == '-'.code.toByte() && body[from + 1] == '-'.code.toByte()) break
            from += 2
            val next = indexOf(body, delimiter, from)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), from)
            if (headerEnd in from until next) {
                val headers = String(body, from, headerEnd - from, Charsets.UTF_8)
                // the part's content ends with the CRLF that precedes the next delimiter
                val content = body.copyOfRange(headerEnd + 4, maxOf(headerEnd + 4, next - 2))
                val disposition = headers.lines()
                    .firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) }
                val name = disposition?.let { param(it, "name") }
                if (name != null) parts.add(Part(name, param(disposition, "filename"), content))
            }
            start = next
        }
        return parts
    }

    private fun param(header: String, key: String): String? {
        return header.split(";")
            .map { it.trim() }
            .firstOrNull { it.startsWith("$key=") }
            ?.removePrefix("$key=")?.trim('"')
    }

    private fun indexOf(data: ByteArray, target: ByteArray, from: Int): Int {
        var i = from
        while (i <= data.size - target.size) {
            var j = 0
            while (j < target.size && data[i + j] == target[j]) j++
            if (j == target.size) return i
            i++
        }
        return -1
    }
}

package unnamed

/**
 * Branch links: the Branch link domains and the dinner bell app link that Branch resolves.
 */
object BranchLinkUtils {
    private val BRANCH_LINKS = listOf("app.link", "dpz.io", "-dinnerbell://open")

    fun isBranchLink(link: String): Boolean = BRANCH_LINKS.any { link.contains(it) }
}

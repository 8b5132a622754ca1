package app.content2

/** One attempt of [HomepageRepository.loadHomepages]: loads the landing pages into the repository's homepage store. */
class HomepagesLoader(private val repository: HomepageRepository) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        LandingPagesLoader(repository.coyoApiInterface, repository.homepageDao)()
}

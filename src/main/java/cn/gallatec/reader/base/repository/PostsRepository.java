/*
 * Repository for posts that adds the daily count queries of DailyRepository.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.Posts;

public interface PostsRepository extends DailyRepository<Posts> {
}

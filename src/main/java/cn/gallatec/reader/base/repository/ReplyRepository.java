/*
 * Repository for replies with the daily counts, plus per-post lookups filtered by status that
 * count and list a post's visible replies oldest first.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.Reply;
import cn.gallatec.reader.base.enums.BaseStatusEnum;

import java.util.List;

public interface ReplyRepository extends DailyRepository<Reply> {

  long countByPostsIdAndStatus(Long postsId, BaseStatusEnum status);

  List<Reply> findByPostsIdAndStatusOrderByGmtCreatedAsc(Long postsId, BaseStatusEnum status);
}

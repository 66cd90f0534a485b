/*
 * Handles forum posts: saving, paged listing with or without replies, and likes. Likes are
 * deduplicated in one Redis set per post, while the post row's likeCount holds the running total.
 * Listing pages by example with a caller-given sort map, then turns each post into a view object
 * carrying either its count of NORMAL replies or the replies themselves.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.Posts;
import cn.gallatec.reader.base.enums.BaseStatusEnum;
import cn.gallatec.reader.base.repository.*;
import cn.gallatec.reader.base.vo.*;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.enums.BaseOrderEnum;
import cn.gallatec.reader.common.helper.SortHelper;
import cn.gallatec.reader.common.result.*;

import java.util.*;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.*;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class PostsService {

  /**
   * Prefix of the Redis set of uids that liked a post; post 42 uses posts:like:42.
   */
  private static final String LIKE_KEY = "posts:like:";

  @Autowired
  private PostsRepository postsRepository;

  @Autowired
  private ReplyRepository replyRepository;

  @Autowired
  private StringRedisTemplate redisTemplate;

  public ApiResult<PostsVO> savePosts(Posts posts) {
    // New posts start with zero likes, whatever the caller sent.
    posts.setLikeCount(0);
    return ApiResult.ok(toVO(postsRepository.save(posts)));
  }

  public ApiResult<OnePage<PostsVO>> findPostsList(Posts posts, Integer pageNo, Integer pageSize,
      Map<String, BaseOrderEnum> sort) {
    return ApiResult.ok(OnePage.of(page(posts, pageNo, pageSize, sort), this::toVO));
  }

  public ApiResult<OnePage<PostsWithReplyVO>> findPostsReplyList(Posts posts, Integer pageNo, Integer pageSize,
      Map<String, BaseOrderEnum> sort) {
    // The probe's uid both narrows the posts by author and sets each post's liked flag.
    return ApiResult.ok(OnePage.of(page(posts, pageNo, pageSize, sort), p -> withReplies(p, posts.getUid())));
  }

  public ApiResult<PostsWithReplyVO> findPostsReplyOne(Long postsId, String uid) {
    return postsRepository.findById(postsId).map(p -> ApiResult.ok(withReplies(p, uid)))
        .orElseGet(() -> ApiResult.error(ApiCode.DATA_NOT_FOUND));
  }

  public ApiResult<Integer> likePosts(Long postsId, String uid) {
    return postsRepository.findById(postsId).map(posts -> {
      // SADD returns 1 only when the uid was not yet in the set, so a repeat like by the same uid
      // returns the current count without changing it.
      if (redisTemplate.opsForSet().add(LIKE_KEY + postsId, uid) == 1) {
        posts.setLikeCount(posts.getLikeCount() + 1);
        postsRepository.save(posts);
      }
      return ApiResult.ok(posts.getLikeCount());
    }).orElseGet(() -> ApiResult.error(ApiCode.DATA_NOT_FOUND));
  }

  private Page<Posts> page(Posts posts, Integer pageNo, Integer pageSize, Map<String, BaseOrderEnum> sort) {
    // SortHelper turns the field-to-direction map into a Spring Sort; Example.of matches the
    // probe's non-null fields.
    Sort order = SortHelper.sortMap2Sort(sort);
    return postsRepository.findAll(Example.of(posts), OnePage.pageable(pageNo, pageSize, order));
  }

  private PostsVO toVO(Posts posts) {
    PostsVO vo = new PostsVO();
    BeanUtils.copyProperties(posts, vo);
    // Runs one count query per post, so a page of n posts costs n extra queries.
    vo.setReplyCount(replyRepository.countByPostsIdAndStatus(posts.getId(), BaseStatusEnum.NORMAL));
    return vo;
  }

  private PostsWithReplyVO withReplies(Posts posts, String uid) {
    PostsWithReplyVO vo = new PostsWithReplyVO();
    BeanUtils.copyProperties(posts, vo);
    // Loads only NORMAL replies, oldest first.
    vo.setReplyList(replyRepository.findByPostsIdAndStatusOrderByGmtCreatedAsc(posts.getId(), BaseStatusEnum.NORMAL)
        .stream().map(ReplyService::toVO).toList());
    // replyCount is the loaded list's size, which matches the NORMAL-only count in toVO.
    vo.setReplyCount((long) vo.getReplyList().size());
    // liked is whether uid is a member of this post's Redis like set.
    vo.setLiked(redisTemplate.opsForSet().isMember(LIKE_KEY + posts.getId(), uid));
    return vo;
  }
}

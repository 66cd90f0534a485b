/*
 * Manages recommended reads: save, checked update, lookup by id, delete, and a paged list ordered
 * by sort in which each entry carries its UserRead.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.RecommendRead;
import cn.gallatec.reader.base.repository.*;
import cn.gallatec.reader.base.vo.RecommendReadVO;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.*;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.*;
import org.springframework.stereotype.Service;

@Service
public class RecommendReadService {

  @Autowired
  private RecommendReadRepository recommendReadRepository;

  @Autowired
  private UserReadRepository userReadRepository;

  public ApiResult<RecommendRead> save(RecommendRead recommendRead) {
    return ApiResult.ok(recommendReadRepository.save(recommendRead));
  }

  public ApiResult<RecommendRead> update(RecommendRead recommendRead) {
    // A null or unknown id returns DATA_NOT_FOUND, so update never creates a row.
    if (recommendRead.getId() == null || !recommendReadRepository.existsById(recommendRead.getId())) {
      return ApiResult.error(ApiCode.DATA_NOT_FOUND);
    }
    return ApiResult.ok(recommendReadRepository.save(recommendRead));
  }

  public ApiResult<RecommendRead> findById(Long id) {
    return recommendReadRepository.findById(id).map(ApiResult::ok)
        .orElseGet(() -> ApiResult.error(ApiCode.DATA_NOT_FOUND));
  }

  public ApiResult<OnePage<RecommendReadVO>> list(RecommendRead recommendRead, Integer pageNo, Integer pageSize) {
    // Filters by the probe's non-null fields and orders by sort, ascending.
    return ApiResult.ok(OnePage.of(recommendReadRepository.findAll(Example.of(recommendRead),
        OnePage.pageable(pageNo, pageSize, Sort.by("sort"))), recommend -> {
          RecommendReadVO vo = new RecommendReadVO();
          BeanUtils.copyProperties(recommend, vo);
          // Runs one lookup per entry; a readId with no matching read leaves userRead null instead
          // of failing the page.
          vo.setUserRead(userReadRepository.findById(recommend.getReadId()).orElse(null));
          return vo;
        }));
  }

  public ApiResult<Boolean> delete(Long id) {
    recommendReadRepository.deleteById(id);
    return ApiResult.ok(true);
  }
}

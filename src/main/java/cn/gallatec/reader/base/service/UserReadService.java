/*
 * Queries and updates reading works by query-by-example. Each list builds a probe entity; Spring
 * Data's default matcher ignores its null fields. The probe goes to page, which turns the 1-based
 * page number into a Pageable and wraps the result in OnePage. The graded lists always filter on
 * NORMAL status, and the example list also pins the configured example uid. saveDb defaults type
 * to 0, and updateType flips it between 0 and 1.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.UserRead;
import cn.gallatec.reader.base.enums.BaseStatusEnum;
import cn.gallatec.reader.base.repository.UserReadRepository;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.enums.*;
import cn.gallatec.reader.common.helper.SortHelper;
import cn.gallatec.reader.common.result.*;

import java.util.*;

import org.apache.commons.lang3.*;
import org.springframework.beans.factory.annotation.*;
import org.springframework.data.domain.*;
import org.springframework.stereotype.Service;

@Service
public class UserReadService {

  @Value("${default.example.user.uid}")
  private String exampleUid;

  @Autowired
  private UserReadRepository userReadRepository;

  public ApiResult<OnePage<UserRead>> list(UserRead userRead, Integer pageNo, Integer pageSize,
      Map<String, BaseOrderEnum> order) {
    // With the default matcher, every non-null property of the incoming entity becomes an equality
    // condition, and the sort follows the map's iteration order.
    return page(Example.of(userRead), pageNo, pageSize, SortHelper.sortMap2Sort(order));
  }

  public ApiResult<UserRead> saveDb(UserRead userRead) {
    if (userRead.getType() == null) {
      userRead.setType(0);
    }
    return ApiResult.ok(userReadRepository.save(userRead));
  }

  public ApiResult<OnePage<UserRead>> list(String grade, Integer type, String orderBy, Integer pageNo,
      Integer pageSize) {
    UserRead probe = normalOfGrade(grade);
    // A null type leaves the probe field null, so no type filter applies.
    probe.setType(type);
    return page(Example.of(probe), pageNo, pageSize, byDesc(orderBy));
  }

  public ApiResult<UserRead> updateType(Long id) {
    return userReadRepository.findById(id).map(userRead -> {
      // Only type 1 becomes 0; 0, null or any other value becomes 1, so type 2 becomes 1.
      userRead.setType(Integer.valueOf(1).equals(userRead.getType()) ? 0 : 1);
      return ApiResult.ok(userReadRepository.save(userRead));
    }).orElseGet(() -> ApiResult.error(ApiCode.DATA_NOT_FOUND));
  }

  public ApiResult<OnePage<UserRead>> exampleList(String grade, String title, Integer pageNo, Integer pageSize) {
    UserRead probe = normalOfGrade(grade);
    probe.setUid(exampleUid);
    // A blank title becomes null and is ignored; otherwise the trimmed text must appear somewhere
    // in the title, per the contains matcher below.
    probe.setTitle(StringUtils.trimToNull(title));
    ExampleMatcher matcher = ExampleMatcher.matching()
        .withMatcher("title", ExampleMatcher.GenericPropertyMatchers.contains());
    return page(Example.of(probe, matcher), pageNo, pageSize, Sort.unsorted());
  }

  public ApiResult<List<UserRead>> readList(String day, String index, String channel) {
    // The lambda queries one day from the start it is given; a blank channel becomes null and a
    // blank index sorts by gmtCreated.
    return StatisticsService.byDay(day, start -> userReadRepository.findCreated(start, start.plusDays(1),
        StringUtils.trimToNull(channel), byDesc(index)));
  }

  private ApiResult<OnePage<UserRead>> page(Example<UserRead> example, Integer pageNo, Integer pageSize, Sort sort) {
    return ApiResult.ok(OnePage.of(userReadRepository.findAll(example, OnePage.pageable(pageNo, pageSize, sort))));
  }

  private UserRead normalOfGrade(String grade) {
    UserRead probe = new UserRead();
    probe.setStatus(BaseStatusEnum.NORMAL);
    // A null or unknown grade name gives null, which drops the grade filter.
    probe.setGrade(EnumUtils.getEnum(GradeEnum.class, grade));
    return probe;
  }

  private Sort byDesc(String property) {
    // For example, null or " " sorts by gmtCreated descending, and "id" sorts by id descending.
    return Sort.by(Sort.Direction.DESC, StringUtils.defaultIfBlank(property, "gmtCreated"));
  }
}

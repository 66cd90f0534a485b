/*
 * Sums the flower values of the records that findToday returns for the uid; with no records the
 * sum is 0 and the result is still ok.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.UserReadRecord;
import cn.gallatec.reader.base.repository.UserReadRecordRepository;
import cn.gallatec.reader.common.result.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserReadRecordService {

  @Autowired
  private UserReadRecordRepository userReadRecordRepository;

  public ApiResult<Integer> getSumByToday(String uid) {
    return ApiResult.ok(userReadRecordRepository.findToday(uid).stream().mapToInt(UserReadRecord::getFlower).sum());
  }
}

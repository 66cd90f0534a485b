/*
 * Records a share by saving the log as given and returning the saved entity, with its generated
 * id, in ApiResult.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.ShareLog;
import cn.gallatec.reader.base.repository.ShareLogRepository;
import cn.gallatec.reader.common.result.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShareLogService {

  @Autowired
  private ShareLogRepository shareLogRepository;

  public ApiResult<ShareLog> save(ShareLog shareLog) {
    return ApiResult.ok(shareLogRepository.save(shareLog));
  }
}

/*
 * Lists users for the CMS, newest first by gmtCreated. The given user is a query-by-example probe,
 * so each of its non-null fields must match. Paging goes through OnePage.pageable, so pages count
 * from 1 and default to page 1 of 10.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.User;
import cn.gallatec.reader.base.repository.UserRepository;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.*;
import org.springframework.stereotype.Service;

@Service
public class UserService {

  @Autowired
  private UserRepository userRepository;

  public ApiResult<OnePage<User>> listForCms(User user, Integer pageNo, Integer pageSize) {
    return ApiResult.ok(OnePage.of(userRepository.findAll(Example.of(user),
        OnePage.pageable(pageNo, pageSize, Sort.by(Sort.Direction.DESC, "gmtCreated")))));
  }
}

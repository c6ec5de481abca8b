-- Stand-in for the app's backend data: members, wallets, incomes, the shop catalogue, saved addresses and a past order the app starts from.
-- Every seeded member signs in with password pass123 and transaction password txn123.
INSERT INTO UserDetail(UserId, SponserId, ParentUserId, UserName, Gender, Email, Mobile, Address, CityId, Pincode, NomineeName,
 NomineeRelation, AccountHolderName, AccountNo, IFSCCode, BankName, BranchName, Status, RegDate, activationdate, Password, TransactionPassword) VALUES
('RV10001', '', '', 'Ravi Kumar', 'Male', 'ravi@example.com', '9000000001', '12 Park Street', 'Pune', '411001', 'Meena Kumar', 'Wife',
 'Ravi Kumar', '100200300401', 'FNBK0000101', 'First National Bank', 'Pune Main', '1', TIMESTAMP '2024-01-05 10:00:00', TIMESTAMP '2024-01-06 10:00:00', 'pass123', 'txn123'),
('RV10002', 'RV10001', 'RV10001', 'Sita Devi', 'Female', 'sita@example.com', '9000000002', '4 Lake Road', 'Pune', '411002', '', '',
 '', '', '', '', '', '1', TIMESTAMP '2024-02-01 10:00:00', TIMESTAMP '2024-02-02 10:00:00', 'pass123', 'txn123'),
('RV10003', 'RV10001', 'RV10001', 'Amit Verma', 'Male', 'amit@example.com', '9000000003', '9 Hill View', 'Nashik', '422001', '', '',
 '', '', '', '', '', '0', TIMESTAMP '2024-03-01 10:00:00', NULL, 'pass123', 'txn123'),
('RV10004', 'RV10002', 'RV10002', 'Neha Singh', 'Female', 'neha@example.com', '9000000004', '22 Mall Road', 'Mumbai', '400001', '', '',
 '', '', '', '', '', '1', TIMESTAMP '2024-03-10 10:00:00', TIMESTAMP '2024-03-11 10:00:00', 'pass123', 'txn123'),
('RV10005', 'RV10004', 'RV10004', 'Kiran Rao', 'Male', 'kiran@example.com', '9000000005', '7 Station Road', 'Mumbai', '400002', '', '',
 '', '', '', '', '', '0', TIMESTAMP '2024-04-01 10:00:00', NULL, 'pass123', 'txn123');
INSERT INTO WalletLedger(UserID, Wallet, CrAmount, DrAmount, TransactionType, Remark, MentionBy, MentionDate) VALUES
('RV10001', 'main', 5000, 0, 'Opening Balance', 'Main wallet opening balance', 'admin', TIMESTAMP '2024-01-06 10:00:00'),
('RV10001', 'topup', 3000, 0, 'Opening Balance', 'Topup wallet opening balance', 'admin', TIMESTAMP '2024-01-06 10:00:00');
INSERT INTO DailyIncome(userid, fromuserid, directincome, paybleamount, entrydate, planid, TopupAmount) VALUES
('RV10001', 'RV10001', 50, 50, TIMESTAMP '2024-04-01 00:00:00', 1, 1000), ('RV10001', 'RV10001', 50, 50, TIMESTAMP '2024-04-02 00:00:00', 1, 1000),
('RV10001', 'RV10001', 50, 50, TIMESTAMP '2024-04-03 00:00:00', 1, 1000);
INSERT INTO LevelIncome(userid, fromuserid, directincome, paybleamount, entrydate, lvl, TotalBV, Type) VALUES
('RV10001', 'RV10002', 100, 100, TIMESTAMP '2024-02-02 10:00:00', 1, 200, 'Level'),
('RV10001', 'RV10004', 50, 50, TIMESTAMP '2024-03-11 10:00:00', 2, 100, 'Level'),
('RV10001', 'RV10002', 20, 20, TIMESTAMP '2024-03-20 10:00:00', 1, 40, 'Repurchase');
INSERT INTO DailyLevelIncome(userid, fromuserid, amount, days, total, lvl) VALUES
('RV10001', 'RV10002', 10, 5, 50, 1), ('RV10001', 'RV10004', 5, 4, 20, 2);
INSERT INTO AutopoolIncome(userid, fromuserid, paybleamount, entrydate) VALUES
('RV10001', 'RV10002', 150, TIMESTAMP '2024-03-01 10:00:00'), ('RV10001', 'RV10004', 250, TIMESTAMP '2024-03-15 10:00:00');
INSERT INTO CashbackIncome(userid, fromuserid, paybleamount, entrydate) VALUES
('RV10001', 'RV10001', 75, TIMESTAMP '2024-03-05 10:00:00'), ('RV10001', 'RV10001', 25, TIMESTAMP '2024-03-25 10:00:00');
INSERT INTO Income(userid, fromuserid, Type, amount, entrydate) VALUES
('RV10001', 'RV10002', 'Royalty', 300, TIMESTAMP '2024-03-31 10:00:00'), ('RV10001', 'RV10001', 'RechargeSelf', 12.50, TIMESTAMP '2024-03-31 10:00:00'),
('RV10001', 'RV10004', 'RechargeTeam', 7.50, TIMESTAMP '2024-03-31 10:00:00');
INSERT INTO News VALUES (1, 'Welcome to the new member app.', 'admin', TIMESTAMP '2024-04-01 09:00:00'),
(2, 'Festival offer: up to 20% off on personal care.', 'admin', TIMESTAMP '2024-04-02 09:00:00'),
(3, 'Withdrawals are paid every Monday.', 'admin', TIMESTAMP '2024-04-03 09:00:00');
INSERT INTO Plan VALUES (1, 'Basic', 1000, 100), (2, 'Silver', 2000, 200), (3, 'Gold', 5000, 500);
INSERT INTO RechargeOperator VALUES (1, 'Alpha Mobile', 'AM', 'M', 2), (2, 'Beta Mobile', 'BM', 'M', 2.5), (3, 'Alpha Postpaid', 'AP', 'P', 1),
(4, 'Beta Postpaid', 'BP', 'P', 1), (5, 'Star DTH', 'SD', 'D', 3), (6, 'Sky DTH', 'KD', 'D', 3);
INSERT INTO CompanyAccount VALUES (1, '500100200300', 'Shop Company Pvt Ltd', 'First National Bank', 'FNBK0000101', 'Pune Main'),
(2, '600700800900', 'Shop Company Pvt Ltd', 'City Cooperative Bank', 'CCBK0000202', 'Mumbai Fort');
INSERT INTO CompanyUPI VALUES (1, 'company@upi', 'Company Pay'), (2, 'shop@okbank', 'Shop Store');
INSERT INTO MainCategory VALUES (1, 'Grocery', 'm1.png'), (2, 'Personal Care', 'm2.png'), (3, 'Home Care', 'm3.png');
INSERT INTO Category VALUES (101, 1, 'Staples', 'c1.png', 's1.png'), (102, 1, 'Snacks', 'c2.png', 's2.png'),
(103, 2, 'Skin Care', 'c3.png', 's1.png'), (104, 2, 'Hair Care', 'c4.png', 's2.png'), (105, 3, 'Cleaning', 'c5.png', 's1.png');
INSERT INTO Banner VALUES (1, 101, 'b1.png', 'slider'), (2, 101, 'b2.png', 'slider'), (3, 103, 'b3.png', 'slider'), (4, 105, 'b1.png', 'slider');
INSERT INTO Size(id, productid, categoryid, productname, size, unit, mrp, discountper, BV, photo, keyword) VALUES
(1, 1, 101, 'Basmati Rice', '1 kg', 'kg', 150, 10, 15, 'p1.png', 'rice basmati grain'),
(2, 1, 101, 'Basmati Rice', '5 kg', 'kg', 700, 12, 70, 'p1.png', 'rice basmati grain'),
(3, 2, 101, 'Wheat Flour', '5 kg', 'kg', 250, 0, 25, 'p2.png', 'atta wheat flour'),
(4, 2, 101, 'Wheat Flour', '10 kg', 'kg', 480, 5, 48, 'p2.png', 'atta wheat flour'),
(5, 3, 101, 'Toor Dal', '1 kg', 'kg', 160, 0, 16, 'p3.png', 'dal pulses lentil'),
(6, 4, 101, 'Moong Dal', '1 kg', 'kg', 140, 8, 14, 'p3.png', 'dal pulses lentil'),
(7, 5, 101, 'Sugar', '1 kg', 'kg', 50, 0, 5, 'p4.png', 'sugar sweet'),
(8, 6, 101, 'Rock Salt', '1 kg', 'kg', 40, 0, 4, 'p4.png', 'salt'),
(9, 7, 101, 'Mustard Oil', '1 L', 'L', 190, 10, 19, 'p5.png', 'oil mustard cooking'),
(10, 8, 101, 'Sunflower Oil', '1 L', 'L', 170, 0, 17, 'p5.png', 'oil sunflower cooking'),
(11, 9, 102, 'Salted Chips', '100 g', 'g', 30, 0, 3, 'p6.png', 'chips snacks salted'),
(12, 10, 102, 'Masala Peanuts', '200 g', 'g', 60, 10, 6, 'p6.png', 'peanuts snacks masala'),
(13, 11, 102, 'Butter Cookies', '300 g', 'g', 90, 0, 9, 'p7.png', 'cookies biscuits butter'),
(14, 12, 102, 'Mixed Namkeen', '400 g', 'g', 110, 15, 11, 'p7.png', 'namkeen snacks'),
(15, 13, 102, 'Roasted Makhana', '100 g', 'g', 150, 0, 15, 'p6.png', 'makhana snacks healthy'),
(16, 14, 103, 'Aloe Face Wash', '100 ml', 'ml', 180, 20, 18, 'p8.png', 'face wash aloe skin'),
(17, 15, 103, 'Herbal Soap', '125 g', 'g', 45, 0, 4, 'p8.png', 'soap herbal bath'),
(18, 16, 103, 'Body Lotion', '200 ml', 'ml', 220, 10, 22, 'p8.png', 'lotion body skin'),
(19, 17, 103, 'Sunscreen Cream', '50 g', 'g', 299, 0, 30, 'p8.png', 'sunscreen cream skin'),
(20, 18, 104, 'Herbal Shampoo', '200 ml', 'ml', 199, 10, 20, 'p2.png', 'shampoo hair herbal'),
(21, 19, 104, 'Coconut Hair Oil', '300 ml', 'ml', 120, 0, 12, 'p5.png', 'oil hair coconut'),
(22, 20, 104, 'Hair Conditioner', '180 ml', 'ml', 210, 5, 21, 'p3.png', 'conditioner hair'),
(23, 21, 105, 'Dish Wash Gel', '500 ml', 'ml', 99, 0, 10, 'p4.png', 'dish wash cleaning'),
(24, 22, 105, 'Floor Cleaner', '1 L', 'L', 189, 12, 19, 'p1.png', 'floor cleaner cleaning'),
(25, 23, 105, 'Detergent Powder', '1 kg', 'kg', 130, 0, 13, 'p7.png', 'detergent washing powder');
UPDATE Size SET subcategoryid = categoryid, discountamt = mrp * discountper / 100, discountedamt = mrp - mrp * discountper / 100,
 dp = mrp - mrp * discountper / 100, shortdescription = productname || ' ' || size,
 longdescription = productname || ', ' || size || ' pack. Quality checked and packed fresh.';
INSERT INTO ProductImage VALUES (1, 1, 'p1b.png'), (2, 16, 'p8b.png');
INSERT INTO ShippingAddress(Name, Mobile, Locality, Building, Landmark, CityId, StateId, Pincode, UserId, EntryDate) VALUES
('Ravi Kumar', '9000000001', 'Park Street', '12 Lotus Apartments', 'Near City Mall', 'Pune', 'Maharashtra', '411001', 'RV10001', TIMESTAMP '2024-03-01 10:00:00'),
('Meena Kumar', '9000000011', 'MG Road', '4 Rose Villa', '', 'Mumbai', 'Maharashtra', '400001', 'RV10001', TIMESTAMP '2024-03-02 10:00:00');
INSERT INTO Orders(orderno, totalamount, status, date, userid, uniqueno, paymentmode, daid, isapproved, ispacked, approvedate, packeddate, BV, deliveryaddress) VALUES
('OD100001', 410, 'Packed', TIMESTAMP '2024-04-01 11:00:00', 'RV10001', 'a1b2c3d4e5f60718', 'WALLET', '1', '1', '1', TIMESTAMP '2024-04-02 09:30:00',
 TIMESTAMP '2024-04-03 15:00:00', 44, 'Ravi Kumar, 12 Lotus Apartments, Park Street, Near City Mall, Pune, Maharashtra, 411001');
INSERT INTO OrderItems(orderno, sizeid, productname, photo, price, qty, total, BV) VALUES
('OD100001', 1, 'Basmati Rice (1 kg)', 'p1.png', 135, 2, 270, 30), ('OD100001', 13, 'Butter Cookies (300 g)', 'p7.png', 90, 1, 90, 9),
('OD100001', 7, 'Sugar (1 kg)', 'p4.png', 50, 1, 50, 5);
